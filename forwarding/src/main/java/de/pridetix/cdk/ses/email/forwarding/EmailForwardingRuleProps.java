/*
 * Holds the settings for one forwarding receipt rule as a jsii struct: five required values
 * (domainName, emailMapping, fromPrefix, id, ruleSet) and three optional ones that default to
 * null. EmailForwardingRule.Builder forwards each of its setters to this Builder and calls its
 * build() while constructing the rule, so a missing required value fails there before the
 * construct is created. The immutable Jsii$Proxy is built either from this Builder, which checks
 * the required values, or from a JavaScript-side reference read through Kernel.get. It serializes
 * to a tagged JSON struct and bases equality and hashing on all eight fields.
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
import software.amazon.awscdk.services.ses.IReceiptRuleSet;
import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectMapper;
import software.amazon.jsii.JsiiObjectRef;
import software.amazon.jsii.JsiiSerializable;
import software.amazon.jsii.Kernel;
import software.amazon.jsii.NativeType;

/**
 * This fqn string is repeated in $jsii$toJson, and both must name the same JavaScript type.
 */
@Jsii(module = $Module.class, fqn = "@seeebiii/ses-email-forwarding.EmailForwardingRuleProps")
@Jsii.Proxy(EmailForwardingRuleProps.Jsii$Proxy.class)
public interface EmailForwardingRuleProps extends JsiiSerializable {

    @NotNull
    String getDomainName();

    /**
     * Note the singular property name emailMapping. It is the key used in Kernel.get and in the
     * JSON, so it must stay as is to match the JavaScript side.
     */
    @NotNull
    List<EmailMapping> getEmailMapping();

    @NotNull
    String getFromPrefix();

    /**
     * Required string that build() checks like the other required values.
     * EmailForwardingRule.Builder sets it through its own id(...) setter.
     */
    @NotNull
    String getId();

    /**
     * Typed as the IReceiptRuleSet interface, so any implementation is accepted, and equals on
     * this struct defers to that implementation's own equals.
     */
    @NotNull
    IReceiptRuleSet getRuleSet();

    @Nullable
    default Bucket getBucket() {
        return null;
    }

    @Nullable
    default String getBucketPrefix() {
        return null;
    }

    /**
     * Null means not set, which differs from an explicit false; only a non-null value reaches the
     * serialized JSON.
     */
    @Nullable
    default Boolean getEnableLambdaLogging() {
        return null;
    }

    /**
     * @return a {@link Builder} of {@link EmailForwardingRuleProps}
     */
    static Builder builder() {
        return new Builder();
    }

    /**
     * A builder for {@link EmailForwardingRuleProps}
     */
    final class Builder implements software.amazon.jsii.Builder<EmailForwardingRuleProps> {
        /**
         * Package-private fields, all initially null, read directly by the Jsii$Proxy builder
         * constructor. Repeated setter calls overwrite earlier values.
         */
        String domainName;
        List<EmailMapping> emailMapping;
        String fromPrefix;
        String id;
        IReceiptRuleSet ruleSet;
        Bucket bucket;
        String bucketPrefix;
        Boolean enableLambdaLogging;

        /**
         * Sets the value of {@link EmailForwardingRuleProps#getDomainName}
         * @param domainName the value to be set
         * @return {@code this}
         */
        public Builder domainName(String domainName) {
            this.domainName = domainName;
            return this;
        }

        /**
         * Sets the value of {@link EmailForwardingRuleProps#getEmailMapping}
         * @param emailMapping the value to be set
         * @return {@code this}
         */
        public Builder emailMapping(List<? extends EmailMapping> emailMapping) {
            // Unchecked cast to accept lists of EmailMapping subtypes; the reference is stored
            // without copying.
            this.emailMapping = (List<EmailMapping>)emailMapping;
            return this;
        }

        /**
         * Sets the value of {@link EmailForwardingRuleProps#getFromPrefix}
         * @param fromPrefix the value to be set
         * @return {@code this}
         */
        public Builder fromPrefix(String fromPrefix) {
            this.fromPrefix = fromPrefix;
            return this;
        }

        /**
         * Sets the value of {@link EmailForwardingRuleProps#getId}
         * @param id the value to be set
         * @return {@code this}
         */
        public Builder id(String id) {
            this.id = id;
            return this;
        }

        /**
         * Sets the value of {@link EmailForwardingRuleProps#getRuleSet}
         * @param ruleSet the value to be set
         * @return {@code this}
         */
        public Builder ruleSet(IReceiptRuleSet ruleSet) {
            this.ruleSet = ruleSet;
            return this;
        }

        /**
         * Sets the value of {@link EmailForwardingRuleProps#getBucket}
         * @param bucket the value to be set
         * @return {@code this}
         */
        public Builder bucket(Bucket bucket) {
            this.bucket = bucket;
            return this;
        }

        /**
         * Sets the value of {@link EmailForwardingRuleProps#getBucketPrefix}
         * @param bucketPrefix the value to be set
         * @return {@code this}
         */
        public Builder bucketPrefix(String bucketPrefix) {
            this.bucketPrefix = bucketPrefix;
            return this;
        }

        /**
         * Sets the value of {@link EmailForwardingRuleProps#getEnableLambdaLogging}
         * @param enableLambdaLogging the value to be set
         * @return {@code this}
         */
        public Builder enableLambdaLogging(Boolean enableLambdaLogging) {
            this.enableLambdaLogging = enableLambdaLogging;
            return this;
        }

        /**
         * Builds the configured instance.
         * @return a new instance of {@link EmailForwardingRuleProps}
         * @throws NullPointerException if any required attribute was not provided
         */
        @Override
        public EmailForwardingRuleProps build() {
            // Validation happens inside the proxy constructor, so this is the point where a
            // missing required value throws NullPointerException.
            return new EmailForwardingRuleProps.Jsii$Proxy(this);
        }
    }

    /**
     * An implementation for {@link EmailForwardingRuleProps}
     */
    final class Jsii$Proxy extends JsiiObject implements EmailForwardingRuleProps {
        /**
         * Final fields assigned once in one of the two constructors; getters return them without
         * further lookup.
         */
        private final String domainName;
        private final List<EmailMapping> emailMapping;
        private final String fromPrefix;
        private final String id;
        private final IReceiptRuleSet ruleSet;
        private final Bucket bucket;
        private final String bucketPrefix;
        private final Boolean enableLambdaLogging;

        /**
         * Constructor that initializes the object based on values retrieved from the JsiiObject.
         * @param objRef Reference to the JSII managed object.
         */
        protected Jsii$Proxy(final JsiiObjectRef objRef) {
            // Fetches each of the eight properties from the JavaScript-side object at construction
            // time, with no required-value checks on this path.
            super(objRef);
            this.domainName = Kernel.get(this, "domainName", NativeType.forClass(String.class));
            this.emailMapping = Kernel.get(this, "emailMapping", NativeType.listOf(NativeType.forClass(EmailMapping.class)));
            this.fromPrefix = Kernel.get(this, "fromPrefix", NativeType.forClass(String.class));
            this.id = Kernel.get(this, "id", NativeType.forClass(String.class));
            this.ruleSet = Kernel.get(this, "ruleSet", NativeType.forClass(IReceiptRuleSet.class));
            this.bucket = Kernel.get(this, "bucket", NativeType.forClass(Bucket.class));
            this.bucketPrefix = Kernel.get(this, "bucketPrefix", NativeType.forClass(String.class));
            this.enableLambdaLogging = Kernel.get(this, "enableLambdaLogging", NativeType.forClass(Boolean.class));
        }

        /**
         * Constructor that initializes the object based on literal property values passed by the {@link Builder}.
         */
        protected Jsii$Proxy(final EmailForwardingRuleProps.Builder builder) {
            super(JsiiObject.InitializationMode.JSII);
            // Checks run in order (domainName, emailMapping, fromPrefix, id, ruleSet), so with
            // only ruleSet missing the first four pass and the message reads "ruleSet is
            // required".
            this.domainName = Objects.requireNonNull(builder.domainName, "domainName is required");
            this.emailMapping = Objects.requireNonNull(builder.emailMapping, "emailMapping is required");
            this.fromPrefix = Objects.requireNonNull(builder.fromPrefix, "fromPrefix is required");
            this.id = Objects.requireNonNull(builder.id, "id is required");
            this.ruleSet = Objects.requireNonNull(builder.ruleSet, "ruleSet is required");
            this.bucket = builder.bucket;
            this.bucketPrefix = builder.bucketPrefix;
            this.enableLambdaLogging = builder.enableLambdaLogging;
        }

        @Override
        public final String getDomainName() {
            return this.domainName;
        }

        @Override
        public final List<EmailMapping> getEmailMapping() {
            return this.emailMapping;
        }

        @Override
        public final String getFromPrefix() {
            return this.fromPrefix;
        }

        @Override
        public final String getId() {
            return this.id;
        }

        @Override
        public final IReceiptRuleSet getRuleSet() {
            return this.ruleSet;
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
        public final Boolean getEnableLambdaLogging() {
            return this.enableLambdaLogging;
        }

        @Override
        public JsonNode $jsii$toJson() {
            // Same envelope as the other structs: fqn plus data. The five required keys are always
            // present, and bucket, bucketPrefix and enableLambdaLogging appear only when non-null.
            // An unset enableLambdaLogging is therefore omitted, not sent as false.
            final ObjectMapper om = JsiiObjectMapper.INSTANCE;

            final ObjectNode data = JsonNodeFactory.instance.objectNode();

            data.set("domainName", om.valueToTree(this.getDomainName()));
            data.set("emailMapping", om.valueToTree(this.getEmailMapping()));
            data.set("fromPrefix", om.valueToTree(this.getFromPrefix()));
            data.set("id", om.valueToTree(this.getId()));
            data.set("ruleSet", om.valueToTree(this.getRuleSet()));
            if (this.getBucket() != null) {
                data.set("bucket", om.valueToTree(this.getBucket()));
            }
            if (this.getBucketPrefix() != null) {
                data.set("bucketPrefix", om.valueToTree(this.getBucketPrefix()));
            }
            if (this.getEnableLambdaLogging() != null) {
                data.set("enableLambdaLogging", om.valueToTree(this.getEnableLambdaLogging()));
            }

            final ObjectNode struct = JsonNodeFactory.instance.objectNode();
            // Must equal the fqn in this interface's @Jsii annotation.
            struct.set("fqn", om.valueToTree("@seeebiii/ses-email-forwarding.EmailForwardingRuleProps"));
            struct.set("data", data);

            final ObjectNode obj = JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) return true;
            // Requires the exact same runtime class, so other implementations of this interface
            // never compare equal to a proxy.
            if (o == null || getClass() != o.getClass()) return false;

            final EmailForwardingRuleProps.Jsii$Proxy that = (EmailForwardingRuleProps.Jsii$Proxy) o;

            // The five required fields are compared without null guards, as they are assumed set;
            // the three optional ones treat two nulls as equal.
            if (!domainName.equals(that.domainName)) return false;
            if (!emailMapping.equals(that.emailMapping)) return false;
            if (!fromPrefix.equals(that.fromPrefix)) return false;
            if (!id.equals(that.id)) return false;
            if (!ruleSet.equals(that.ruleSet)) return false;
            if (this.bucket != null ? !this.bucket.equals(that.bucket) : that.bucket != null) return false;
            if (this.bucketPrefix != null ? !this.bucketPrefix.equals(that.bucketPrefix) : that.bucketPrefix != null) return false;
            return this.enableLambdaLogging != null ? this.enableLambdaLogging.equals(that.enableLambdaLogging) : that.enableLambdaLogging == null;
        }

        @Override
        public final int hashCode() {
            // Combines the eight fields in declaration order with factor 31, each null optional
            // contributing 0. If only enableLambdaLogging differs between two instances, the
            // hashes differ by Boolean.TRUE.hashCode() when one holds true and the other null.
            // Overflow wraps around without error.
            int result = this.domainName.hashCode();
            result = 31 * result + (this.emailMapping.hashCode());
            result = 31 * result + (this.fromPrefix.hashCode());
            result = 31 * result + (this.id.hashCode());
            result = 31 * result + (this.ruleSet.hashCode());
            result = 31 * result + (this.bucket != null ? this.bucket.hashCode() : 0);
            result = 31 * result + (this.bucketPrefix != null ? this.bucketPrefix.hashCode() : 0);
            result = 31 * result + (this.enableLambdaLogging != null ? this.enableLambdaLogging.hashCode() : 0);
            return result;
        }
    }
}
