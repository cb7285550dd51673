/*
 * Holds the configuration for email forwarding as a jsii struct. It has three required values
 * (domainName, emailMappings, fromPrefix) and six optional ones that default to null. Java callers
 * fill the mutable Builder and call build(), which copies every field into an immutable Jsii$Proxy
 * and rejects missing required values. Values arriving from the JavaScript side take the other
 * path, through the JsiiObjectRef constructor, which reads each property once via Kernel.get.
 * Either way, the proxy serializes itself to a tagged JSON struct and compares and hashes by all
 * nine fields.
 */
package de.pridetix.cdk.ses.email.forwarding;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.amazon.awscdk.services.s3.Bucket;
import software.amazon.awscdk.services.sns.Topic;
import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectMapper;
import software.amazon.jsii.JsiiObjectRef;
import software.amazon.jsii.JsiiSerializable;
import software.amazon.jsii.Kernel;
import software.amazon.jsii.NativeType;

/**
 * The fqn names the JavaScript-side type this interface maps to. The same string is written again
 * into the serialized struct in $jsii$toJson, so the two must change together.
 */
@Jsii(module = $Module.class, fqn = "@seeebiii/ses-email-forwarding.EmailForwardingProps")
@Jsii.Proxy(EmailForwardingProps.Jsii$Proxy.class)
public interface EmailForwardingProps extends JsiiSerializable {

    /**
     * Required: build() throws NullPointerException when this is unset, and equals and hashCode
     * call methods on it without a null check.
     */
    @NotNull
    String getDomainName();

    /**
     * Required. The Builder stores the caller's list reference as is, so changes made to that list
     * after build() are visible through this getter.
     */
    @NotNull
    List<EmailMapping> getEmailMappings();

    @NotNull
    String getFromPrefix();

    /**
     * Optional getters like this one default to null, so an implementing class overrides only what
     * it supplies. A null optional is left out of the JSON from $jsii$toJson rather than written
     * as JSON null.
     */
    @Nullable
    default Bucket getBucket() {
        return null;
    }

    @Nullable
    default String getBucketPrefix() {
        return null;
    }

    @Nullable
    default Topic getNotificationTopic() {
        return null;
    }

    /**
     * The list itself may be null, meaning not set, while its elements are annotated as non-null
     * strings.
     */
    @Nullable
    default List<@org.jetbrains.annotations.NotNull String> getNotificationTypes() {
        return null;
    }

    /**
     * Boxed Boolean, so null (not set) stays distinct from an explicit false, and only a non-null
     * value is serialized.
     */
    @Nullable
    default Boolean getVerifyDomain() {
        return null;
    }

    @Nullable
    default Boolean getVerifyTargetEmailAddresses() {
        return null;
    }

    /**
     * @return a {@link Builder} of {@link EmailForwardingProps}
     */
    static Builder builder() {
        // Each call returns a fresh Builder with every field null.
        return new Builder();
    }

    /**
     * A builder for {@link EmailForwardingProps}
     */
    final class Builder implements software.amazon.jsii.Builder<EmailForwardingProps> {
        /**
         * Package-private so the Jsii$Proxy builder constructor can read them directly. All start
         * null, setters may be called in any order and repeatedly, and the last call wins.
         */
        String domainName;
        List<EmailMapping> emailMappings;
        String fromPrefix;
        Bucket bucket;
        String bucketPrefix;
        Topic notificationTopic;
        List<String> notificationTypes;
        Boolean verifyDomain;
        Boolean verifyTargetEmailAddresses;

        /**
         * Sets the value of {@link EmailForwardingProps#getDomainName}
         * @param domainName the value to be set
         * @return {@code this}
         */
        public Builder domainName(String domainName) {
            this.domainName = domainName;
            return this;
        }

        /**
         * Sets the value of {@link EmailForwardingProps#getEmailMappings}
         * @param emailMappings the value to be set
         * @return {@code this}
         */
        public Builder emailMappings(List<? extends EmailMapping> emailMappings) {
            // The unchecked cast lets a list of an EmailMapping subtype be passed in; the same
            // list object is kept, not a copy.
            this.emailMappings = (List<EmailMapping>)emailMappings;
            return this;
        }

        /**
         * Sets the value of {@link EmailForwardingProps#getFromPrefix}
         * @param fromPrefix the value to be set
         * @return {@code this}
         */
        public Builder fromPrefix(String fromPrefix) {
            this.fromPrefix = fromPrefix;
            return this;
        }

        /**
         * Sets the value of {@link EmailForwardingProps#getBucket}
         * @param bucket the value to be set
         * @return {@code this}
         */
        public Builder bucket(Bucket bucket) {
            this.bucket = bucket;
            return this;
        }

        /**
         * Sets the value of {@link EmailForwardingProps#getBucketPrefix}
         * @param bucketPrefix the value to be set
         * @return {@code this}
         */
        public Builder bucketPrefix(String bucketPrefix) {
            this.bucketPrefix = bucketPrefix;
            return this;
        }

        /**
         * Sets the value of {@link EmailForwardingProps#getNotificationTopic}
         * @param notificationTopic the value to be set
         * @return {@code this}
         */
        public Builder notificationTopic(Topic notificationTopic) {
            this.notificationTopic = notificationTopic;
            return this;
        }

        /**
         * Sets the value of {@link EmailForwardingProps#getNotificationTypes}
         * @param notificationTypes the value to be set
         * @return {@code this}
         */
        public Builder notificationTypes(List<@org.jetbrains.annotations.NotNull String> notificationTypes) {
            this.notificationTypes = notificationTypes;
            return this;
        }

        /**
         * Sets the value of {@link EmailForwardingProps#getVerifyDomain}
         * @param verifyDomain the value to be set
         * @return {@code this}
         */
        public Builder verifyDomain(Boolean verifyDomain) {
            this.verifyDomain = verifyDomain;
            return this;
        }

        /**
         * Sets the value of {@link EmailForwardingProps#getVerifyTargetEmailAddresses}
         * @param verifyTargetEmailAddresses the value to be set
         * @return {@code this}
         */
        public Builder verifyTargetEmailAddresses(Boolean verifyTargetEmailAddresses) {
            this.verifyTargetEmailAddresses = verifyTargetEmailAddresses;
            return this;
        }

        /**
         * Builds the configured instance.
         * @return a new instance of {@link EmailForwardingProps}
         * @throws NullPointerException if any required attribute was not provided
         */
        @Override
        public EmailForwardingProps build() {
            // Each call makes a new proxy from the builder's current fields, so one builder can
            // yield several instances that share the same list references.
            return new EmailForwardingProps.Jsii$Proxy(this);
        }
    }

    /**
     * An implementation for {@link EmailForwardingProps}
     */
    final class Jsii$Proxy extends JsiiObject implements EmailForwardingProps {
        /**
         * Final fields fixed at construction, so an instance never changes which objects it refers
         * to, though the lists themselves stay mutable through outside references.
         */
        private final String domainName;
        private final List<EmailMapping> emailMappings;
        private final String fromPrefix;
        private final Bucket bucket;
        private final String bucketPrefix;
        private final Topic notificationTopic;
        private final List<String> notificationTypes;
        private final Boolean verifyDomain;
        private final Boolean verifyTargetEmailAddresses;

        /**
         * Constructor that initializes the object based on values retrieved from the JsiiObject.
         * @param objRef Reference to the JSII managed object.
         */
        protected Jsii$Proxy(final JsiiObjectRef objRef) {
            // Reads all nine properties from the JavaScript-side object once, here, so later
            // getter calls return these cached values. Unlike the Builder path, this constructor
            // performs no required-value checks.
            super(objRef);
            this.domainName = Kernel.get(this, "domainName", NativeType.forClass(String.class));
            this.emailMappings = Kernel.get(this, "emailMappings", NativeType.listOf(NativeType.forClass(EmailMapping.class)));
            this.fromPrefix = Kernel.get(this, "fromPrefix", NativeType.forClass(String.class));
            this.bucket = Kernel.get(this, "bucket", NativeType.forClass(Bucket.class));
            this.bucketPrefix = Kernel.get(this, "bucketPrefix", NativeType.forClass(String.class));
            this.notificationTopic = Kernel.get(this, "notificationTopic", NativeType.forClass(Topic.class));
            this.notificationTypes = Kernel.get(this, "notificationTypes", NativeType.listOf(NativeType.forClass(String.class)));
            this.verifyDomain = Kernel.get(this, "verifyDomain", NativeType.forClass(Boolean.class));
            this.verifyTargetEmailAddresses = Kernel.get(this, "verifyTargetEmailAddresses", NativeType.forClass(Boolean.class));
        }

        /**
         * Constructor that initializes the object based on literal property values passed by the {@link Builder}.
         */
        protected Jsii$Proxy(final EmailForwardingProps.Builder builder) {
            super(JsiiObject.InitializationMode.JSII);
            // Required values are checked in declaration order. If domainName and fromPrefix are
            // both missing, the exception message names domainName. The six optional values are
            // copied as is, nulls included.
            this.domainName = Objects.requireNonNull(builder.domainName, "domainName is required");
            this.emailMappings = Objects.requireNonNull(builder.emailMappings, "emailMappings is required");
            this.fromPrefix = Objects.requireNonNull(builder.fromPrefix, "fromPrefix is required");
            this.bucket = builder.bucket;
            this.bucketPrefix = builder.bucketPrefix;
            this.notificationTopic = builder.notificationTopic;
            this.notificationTypes = builder.notificationTypes;
            this.verifyDomain = builder.verifyDomain;
            this.verifyTargetEmailAddresses = builder.verifyTargetEmailAddresses;
        }

        @Override
        public final String getDomainName() {
            return this.domainName;
        }

        @Override
        public final List<EmailMapping> getEmailMappings() {
            return this.emailMappings;
        }

        @Override
        public final String getFromPrefix() {
            return this.fromPrefix;
        }

        @Override
        public final Bucket getBucket() {
            return this.bucket;
        }

        @Override
        public final String getBucketPrefix() {
            return this.bucketPrefix;
        }

        @Override
        public final Topic getNotificationTopic() {
            return this.notificationTopic;
        }

        @Override
        public final List<String> getNotificationTypes() {
            return this.notificationTypes;
        }

        @Override
        public final Boolean getVerifyDomain() {
            return this.verifyDomain;
        }

        @Override
        public final Boolean getVerifyTargetEmailAddresses() {
            return this.verifyTargetEmailAddresses;
        }

        @Override
        public JsonNode $jsii$toJson() {
            // Produces {"$jsii.struct": {"fqn": ..., "data": {...}}}. Required keys are always
            // written and optional keys only when non-null. For example, with just the three
            // required values set, data holds exactly domainName, emailMappings and fromPrefix.
            final ObjectMapper om = JsiiObjectMapper.INSTANCE;

            final ObjectNode data = JsonNodeFactory.instance.objectNode();

            data.set("domainName", om.valueToTree(this.getDomainName()));
            data.set("emailMappings", om.valueToTree(this.getEmailMappings()));
            data.set("fromPrefix", om.valueToTree(this.getFromPrefix()));
            // Bucket and Topic objects go through the same JsiiObjectMapper as the plain strings
            // and lists.
            if (this.getBucket() != null) {
                data.set("bucket", om.valueToTree(this.getBucket()));
            }
            if (this.getBucketPrefix() != null) {
                data.set("bucketPrefix", om.valueToTree(this.getBucketPrefix()));
            }
            if (this.getNotificationTopic() != null) {
                data.set("notificationTopic", om.valueToTree(this.getNotificationTopic()));
            }
            if (this.getNotificationTypes() != null) {
                data.set("notificationTypes", om.valueToTree(this.getNotificationTypes()));
            }
            if (this.getVerifyDomain() != null) {
                data.set("verifyDomain", om.valueToTree(this.getVerifyDomain()));
            }
            if (this.getVerifyTargetEmailAddresses() != null) {
                data.set("verifyTargetEmailAddresses", om.valueToTree(this.getVerifyTargetEmailAddresses()));
            }

            final ObjectNode struct = JsonNodeFactory.instance.objectNode();
            // Must match the fqn in the @Jsii annotation on this interface.
            struct.set("fqn", om.valueToTree("@seeebiii/ses-email-forwarding.EmailForwardingProps"));
            struct.set("data", data);

            final ObjectNode obj = JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) return true;
            // Only another Jsii$Proxy of exactly this class can be equal, so a different
            // EmailForwardingProps implementation holding the same values compares unequal.
            if (o == null || getClass() != o.getClass()) return false;

            final EmailForwardingProps.Jsii$Proxy that = (EmailForwardingProps.Jsii$Proxy) o;

            // Required fields are compared directly, relying on them being non-null. The optional
            // fields below use a null-aware comparison in which two nulls count as equal.
            if (!domainName.equals(that.domainName)) return false;
            if (!emailMappings.equals(that.emailMappings)) return false;
            if (!fromPrefix.equals(that.fromPrefix)) return false;
            if (this.bucket != null ? !this.bucket.equals(that.bucket) : that.bucket != null) return false;
            if (this.bucketPrefix != null ? !this.bucketPrefix.equals(that.bucketPrefix) : that.bucketPrefix != null) return false;
            if (this.notificationTopic != null ? !this.notificationTopic.equals(that.notificationTopic) : that.notificationTopic != null) return false;
            if (this.notificationTypes != null ? !this.notificationTypes.equals(that.notificationTypes) : that.notificationTypes != null) return false;
            if (this.verifyDomain != null ? !this.verifyDomain.equals(that.verifyDomain) : that.verifyDomain != null) return false;
            return this.verifyTargetEmailAddresses != null ? this.verifyTargetEmailAddresses.equals(that.verifyTargetEmailAddresses) : that.verifyTargetEmailAddresses == null;
        }

        @Override
        public final int hashCode() {
            // Folds the nine fields in declaration order with multiplier 31, each null optional
            // adding 0, which keeps it consistent with equals. With only the required fields set,
            // the result is ((h(domainName)*31 + h(emailMappings))*31 + h(fromPrefix)) multiplied
            // by 31 six more times. Int overflow simply wraps.
            int result = this.domainName.hashCode();
            result = 31 * result + (this.emailMappings.hashCode());
            result = 31 * result + (this.fromPrefix.hashCode());
            result = 31 * result + (this.bucket != null ? this.bucket.hashCode() : 0);
            result = 31 * result + (this.bucketPrefix != null ? this.bucketPrefix.hashCode() : 0);
            result = 31 * result + (this.notificationTopic != null ? this.notificationTopic.hashCode() : 0);
            result = 31 * result + (this.notificationTypes != null ? this.notificationTypes.hashCode() : 0);
            result = 31 * result + (this.verifyDomain != null ? this.verifyDomain.hashCode() : 0);
            result = 31 * result + (this.verifyTargetEmailAddresses != null ? this.verifyTargetEmailAddresses.hashCode() : 0);
            return result;
        }
    }
}
