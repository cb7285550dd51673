package de.pridetix.cdk.ses.verify.constructs;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.amazon.awscdk.RemovalPolicy;
import software.amazon.awscdk.services.sns.ITopic;
import software.amazon.jsii.Jsii;

/**
 * The fqn string ties this Java type to the JavaScript type of the same name and must stay
 * identical to the one written into the struct by $jsii$toJson. The proxy class named below is
 * used for instances that arrive from the JavaScript side.
 */
@Jsii(module = $Module.class, fqn = "@seeebiii/ses-verify-identities.IVerifySesDomainProps")
@Jsii.Proxy(IVerifySesDomainProps.Jsii$Proxy.class)
public interface IVerifySesDomainProps extends software.amazon.jsii.JsiiSerializable {

    /**
     * @return The domain name to register in SES.
     */
    @NotNull String getDomainName();

    /**
     * @return Whether to add DKIM records (= CNAME record in Route53) to the domain
     *         name.
     */
    default @Nullable Boolean getAddDkimRecords() {
        // Null means "not set". With these defaults an implementation only has to supply
        // getDomainName, and every unset optional is left out of the serialized struct.
        return null;
    }

    /**
     * @return TRUE if MX record should be added to the hosted zone.
     */
    default @Nullable Boolean getAddMxRecord() {
        return null;
    }

    /**
     * @return TRUE if TXT record should be added to the hosted zone.
     */
    default @Nullable Boolean getAddTxtRecord() {
        return null;
    }

    /**
     * @return The hosted zone id to identify a Route53 hosted zone.
     */
    default @Nullable String getHostedZoneId() {
        return null;
    }

    /**
     * @return The hosted zone name to identify a Route53 hosted zone.
     */
    default @Nullable String getHostedZoneName() {
        return null;
    }

    /**
     * @return An existing SNS topic to use for subscribing.
     */
    default @Nullable ITopic getNotificationTopic() {
        return null;
    }

    /**
     * @return Which notification types to publish to SNS topic.
     */
    default @Nullable List<String> getNotificationTypes() {
        return null;
    }

    /**
     * @return RemovalPolicy of this identity.
     */
    default @Nullable RemovalPolicy getRemovalPolicy() {
        return null;
    }

    /**
     * @return a {@link Builder} of {@link IVerifySesDomainProps}
     */
    static Builder builder() {
        return new Builder();
    }

    /**
     * A builder for {@link IVerifySesDomainProps}
     */
    final class Builder implements software.amazon.jsii.Builder<IVerifySesDomainProps> {
        /**
         * These fields are package-private so Jsii$Proxy can read them directly. The builder stays
         * mutable after build(), and each build() takes whatever values are set at that moment.
         */
        String domainName;
        Boolean addDkimRecords;
        Boolean addMxRecord;
        Boolean addTxtRecord;
        String hostedZoneId;
        String hostedZoneName;
        ITopic notificationTopic;
        java.util.List<java.lang.String> notificationTypes;
        RemovalPolicy removalPolicy;

        /**
         * Sets the value of {@link IVerifySesDomainProps#getDomainName}
         * @param domainName the domain name to register in SES. This parameter is required.
         * @return {@code this}
         */
        public Builder domainName(String domainName) {
            this.domainName = domainName;
            return this;
        }

        /**
         * Sets the value of {@link IVerifySesDomainProps#getAddDkimRecords}
         * @param addDkimRecords Whether to add DKIM records (= CNAME record in Route53) to the domain name. This parameter is optional.
         * @return {@code this}
         */
        public Builder addDkimRecords(Boolean addDkimRecords) {
            this.addDkimRecords = addDkimRecords;
            return this;
        }

        /**
         * Sets the value of {@link IVerifySesDomainProps#getAddMxRecord}
         * @param addMxRecord TRUE if MX record should be added to the hosted zone. This parameter is optional.
         * @return {@code this}
         */
        public Builder addMxRecord(Boolean addMxRecord) {
            this.addMxRecord = addMxRecord;
            return this;
        }

        /**
         * Sets the value of {@link IVerifySesDomainProps#getAddTxtRecord}
         * @param addTxtRecord TRUE if TXT record should be added to the hosted zone. This parameter is optional.
         * @return {@code this}
         */
        public Builder addTxtRecord(Boolean addTxtRecord) {
            this.addTxtRecord = addTxtRecord;
            return this;
        }

        /**
         * Sets the value of {@link IVerifySesDomainProps#getHostedZoneId}
         * @param hostedZoneId The hosted zone id to identify a Route53 hosted zone. This parameter is optional.
         * @return {@code this}
         */
        public Builder hostedZoneId(String hostedZoneId) {
            this.hostedZoneId = hostedZoneId;
            return this;
        }

        /**
         * Sets the value of {@link IVerifySesDomainProps#getHostedZoneName}
         * @param hostedZoneName The hosted zone name to identify a Route53 hosted zone. This parameter is optional.
         * @return {@code this}
         */
        public Builder hostedZoneName(String hostedZoneName) {
            this.hostedZoneName = hostedZoneName;
            return this;
        }

        /**
         * Sets the value of {@link IVerifySesDomainProps#getNotificationTopic}
         * @param notificationTopic Provide an existing SNS topic to use for subscribing. This parameter is optional.
         * @return {@code this}
         */
        public Builder notificationTopic(ITopic notificationTopic) {
            this.notificationTopic = notificationTopic;
            return this;
        }

        /**
         * Sets the value of {@link IVerifySesDomainProps#getNotificationTypes}
         * @param notificationTypes Which notification types to publish to SNS topic. This parameter is optional.
         * @return {@code this}
         */
        public Builder notificationTypes(List<String> notificationTypes) {
            this.notificationTypes = notificationTypes;
            return this;
        }

        /**
         * Sets the value of {@link IVerifySesDomainProps#getRemovalPolicy}
         * @param removalPolicy RemovalPolicy of this identity. This parameter is optional.
         * @return {@code this}
         */
        public Builder removalPolicy(RemovalPolicy removalPolicy) {
            this.removalPolicy = removalPolicy;
            return this;
        }

        /**
         * Builds the configured instance.
         * @return a new instance of {@link IVerifySesDomainProps}
         * @throws NullPointerException if any required attribute was not provided
         */
        @Override
        public IVerifySesDomainProps build() {
            // This throws NullPointerException only when domainName was never set or was set to
            // null. No other field is checked, and an empty domain name passes.
            return new Jsii$Proxy(this);
        }
    }

    /**
     * An implementation for {@link IVerifySesDomainProps}
     */
    final class Jsii$Proxy extends software.amazon.jsii.JsiiObject implements IVerifySesDomainProps {
        private final String domainName;
        private final Boolean addDkimRecords;
        private final Boolean addMxRecord;
        private final Boolean addTxtRecord;
        private final String hostedZoneId;
        private final String hostedZoneName;
        private final ITopic notificationTopic;
        private final java.util.List<java.lang.String> notificationTypes;
        private final RemovalPolicy removalPolicy;

        /**
         * Constructor that initializes the object based on literal property values passed by the {@link Builder}.
         */
        protected Jsii$Proxy(final Builder builder) {
            // JSII mode marks this as an object created on the Java side. It is handed across by
            // value through $jsii$toJson, not by reference.
            super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
            // This is the single required property. The equals and hashCode methods below
            // dereference domainName without a null check and depend on this rejection.
            this.domainName = java.util.Objects.requireNonNull(builder.domainName, "domainName is required");
            this.addDkimRecords = builder.addDkimRecords;
            this.addMxRecord = builder.addMxRecord;
            this.addTxtRecord = builder.addTxtRecord;
            this.hostedZoneId = builder.hostedZoneId;
            this.hostedZoneName = builder.hostedZoneName;
            this.notificationTopic = builder.notificationTopic;
            // The builder's list reference is stored as is. Changing that list after build() also
            // changes what this instance returns and serializes.
            this.notificationTypes = builder.notificationTypes;
            this.removalPolicy = builder.removalPolicy;
        }

        /**
         * Used by jsii to construct an instance of this class from a Javascript-owned object reference
         * @param objRef Reference to the JavaScript object created by the runtime
         */
        protected Jsii$Proxy(final software.amazon.jsii.JsiiObjectRef objRef) {
            // Each property is read from the kernel once, here, into final fields. The getters
            // return this snapshot and do not query the JavaScript object again.
            super(objRef);
            this.domainName = software.amazon.jsii.Kernel.get(this, "domainName", software.amazon.jsii.NativeType.forClass(java.lang.String.class));
            this.addDkimRecords = software.amazon.jsii.Kernel.get(this, "addDkimRecords", software.amazon.jsii.NativeType.forClass(java.lang.Boolean.class));
            this.addMxRecord = software.amazon.jsii.Kernel.get(this, "addMxRecord", software.amazon.jsii.NativeType.forClass(java.lang.Boolean.class));
            this.addTxtRecord = software.amazon.jsii.Kernel.get(this, "addTxtRecord", software.amazon.jsii.NativeType.forClass(java.lang.Boolean.class));
            this.hostedZoneId = software.amazon.jsii.Kernel.get(this, "hostedZoneId", software.amazon.jsii.NativeType.forClass(java.lang.String.class));
            this.hostedZoneName = software.amazon.jsii.Kernel.get(this, "hostedZoneName", software.amazon.jsii.NativeType.forClass(java.lang.String.class));
            this.notificationTopic = software.amazon.jsii.Kernel.get(this, "notificationTopic", software.amazon.jsii.NativeType.forClass(software.amazon.awscdk.services.sns.ITopic.class));
            this.notificationTypes = software.amazon.jsii.Kernel.get(this, "notificationTypes", software.amazon.jsii.NativeType.listOf(software.amazon.jsii.NativeType.forClass(java.lang.String.class)));
            this.removalPolicy = software.amazon.jsii.Kernel.get(this, "removalPolicy", software.amazon.jsii.NativeType.forClass(software.amazon.awscdk.RemovalPolicy.class));
        }

        @Override
        public final String getDomainName() {
            return this.domainName;
        }

        @Override
        public final Boolean getAddDkimRecords() {
            return this.addDkimRecords;
        }

        @Override
        public final Boolean getAddMxRecord() {
            return this.addMxRecord;
        }

        @Override
        public final Boolean getAddTxtRecord() {
            return this.addTxtRecord;
        }

        @Override
        public final String getHostedZoneId() {
            return this.hostedZoneId;
        }

        @Override
        public final String getHostedZoneName() {
            return this.hostedZoneName;
        }

        @Override
        public final ITopic getNotificationTopic() {
            return this.notificationTopic;
        }

        @Override
        public final java.util.List<java.lang.String> getNotificationTypes() {
            return this.notificationTypes;
        }

        @Override
        public final RemovalPolicy getRemovalPolicy() {
            return this.removalPolicy;
        }

        @Override
        public com.fasterxml.jackson.databind.JsonNode $jsii$toJson() {
            // The result has the shape {"$jsii.struct": {"fqn": "...IVerifySesDomainProps",
            // "data": {...}}}, and "data" holds only the properties that are set.
            final com.fasterxml.jackson.databind.ObjectMapper om = software.amazon.jsii.JsiiObjectMapper.INSTANCE;
            final com.fasterxml.jackson.databind.node.ObjectNode data = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();

            // This is written unconditionally because the builder constructor refuses a null
            // domain name.
            data.set("domainName", om.valueToTree(this.getDomainName()));
            // Optional properties are written only when non-null. An unset value and an explicit
            // null both produce no key.
            if (this.getAddDkimRecords() != null) {
                data.set("addDkimRecords", om.valueToTree(this.getAddDkimRecords()));
            }
            if (this.getAddMxRecord() != null) {
                data.set("addMxRecord", om.valueToTree(this.getAddMxRecord()));
            }
            if (this.getAddTxtRecord() != null) {
                data.set("addTxtRecord", om.valueToTree(this.getAddTxtRecord()));
            }
            if (this.getHostedZoneId() != null) {
                data.set("hostedZoneId", om.valueToTree(this.getHostedZoneId()));
            }
            if (this.getHostedZoneName() != null) {
                data.set("hostedZoneName", om.valueToTree(this.getHostedZoneName()));
            }
            if (this.getNotificationTopic() != null) {
                data.set("notificationTopic", om.valueToTree(this.getNotificationTopic()));
            }
            if (this.getNotificationTypes() != null) {
                data.set("notificationTypes", om.valueToTree(this.getNotificationTypes()));
            }
            if (this.getRemovalPolicy() != null) {
                data.set("removalPolicy", om.valueToTree(this.getRemovalPolicy()));
            }

            final com.fasterxml.jackson.databind.node.ObjectNode struct = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            // This must match the fqn in the @Jsii annotation on this interface.
            struct.set("fqn", om.valueToTree("@seeebiii/ses-verify-identities.IVerifySesDomainProps"));
            struct.set("data", data);

            final com.fasterxml.jackson.databind.node.ObjectNode obj = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) return true;
            // Two values are equal only when both are this exact class. Another implementation of
            // the interface with the same values is never equal.
            if (o == null || getClass() != o.getClass()) return false;

            final Jsii$Proxy that = (Jsii$Proxy) o;

            if (!domainName.equals(that.domainName)) return false;
            if (this.addDkimRecords != null ? !this.addDkimRecords.equals(that.addDkimRecords) : that.addDkimRecords != null) return false;
            if (this.addMxRecord != null ? !this.addMxRecord.equals(that.addMxRecord) : that.addMxRecord != null) return false;
            if (this.addTxtRecord != null ? !this.addTxtRecord.equals(that.addTxtRecord) : that.addTxtRecord != null) return false;
            if (this.hostedZoneId != null ? !this.hostedZoneId.equals(that.hostedZoneId) : that.hostedZoneId != null) return false;
            if (this.hostedZoneName != null ? !this.hostedZoneName.equals(that.hostedZoneName) : that.hostedZoneName != null) return false;
            // The topic is compared with its own equals, so the result depends on how that topic
            // object defines equality.
            if (this.notificationTopic != null ? !this.notificationTopic.equals(that.notificationTopic) : that.notificationTopic != null) return false;
            // List equality is element by element in order, so ["a","b"] and ["b","a"] are not
            // equal.
            if (this.notificationTypes != null ? !this.notificationTypes.equals(that.notificationTypes) : that.notificationTypes != null) return false;
            return this.removalPolicy != null ? this.removalPolicy.equals(that.removalPolicy) : that.removalPolicy == null;
        }

        @Override
        public final int hashCode() {
            // Fields are folded in the same order equals checks them, and a null field adds 0. Int
            // overflow simply wraps. With only domainName set, the result is domainName.hashCode()
            // * 31^8.
            int result = this.domainName.hashCode();
            result = 31 * result + (this.addDkimRecords != null ? this.addDkimRecords.hashCode() : 0);
            result = 31 * result + (this.addMxRecord != null ? this.addMxRecord.hashCode() : 0);
            result = 31 * result + (this.addTxtRecord != null ? this.addTxtRecord.hashCode() : 0);
            result = 31 * result + (this.hostedZoneId != null ? this.hostedZoneId.hashCode() : 0);
            result = 31 * result + (this.hostedZoneName != null ? this.hostedZoneName.hashCode() : 0);
            result = 31 * result + (this.notificationTopic != null ? this.notificationTopic.hashCode() : 0);
            result = 31 * result + (this.notificationTypes != null ? this.notificationTypes.hashCode() : 0);
            // Enum hash codes are identity-based, so this value can differ between JVM runs when a
            // removal policy is set.
            result = 31 * result + (this.removalPolicy != null ? this.removalPolicy.hashCode() : 0);
            return result;
        }
    }
}
