package de.pridetix.cdk.ses.verify.constructs;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.amazon.awscdk.RemovalPolicy;
import software.amazon.jsii.Jsii;

/**
 * The fqn must stay identical to the string written by $jsii$toJson so the JavaScript side
 * recognises the struct.
 */
@Jsii(module = $Module.class, fqn = "@seeebiii/ses-verify-identities.IVerifySesEmailAddressProps")
@Jsii.Proxy(IVerifySesEmailAddressProps.Jsii$Proxy.class)
public interface IVerifySesEmailAddressProps extends software.amazon.jsii.JsiiSerializable {

    /**
     * @return The email address to register in SES.
     */
    @NotNull String getEmailAddress();

    /**
     * @return Region where to verify the email address.
     */
    default @Nullable String getRegion() {
        // Null means "not set", and the key is then left out of the serialized struct.
        return null;
    }

    /**
     * @return RemovalPolicy of this identity.
     */
    default @Nullable RemovalPolicy getRemovalPolicy() {
        return null;
    }

    /**
     * @return a {@link Builder} of {@link IVerifySesEmailAddressProps}
     */
    static Builder builder() {
        return new Builder();
    }

    /**
     * A builder for {@link IVerifySesEmailAddressProps}
     */
    final class Builder implements software.amazon.jsii.Builder<IVerifySesEmailAddressProps> {
        /**
         * These are package-private so Jsii$Proxy can read them directly. A builder can be reused,
         * and each build() uses the values set at that moment.
         */
        String emailAddress;
        String region;
        RemovalPolicy removalPolicy;

        /**
         * Sets the value of {@link IVerifySesEmailAddressProps#getEmailAddress}
         * @param emailAddress the email address to register in SES. This parameter is required.
         * @return {@code this}
         */
        public Builder emailAddress(String emailAddress) {
            this.emailAddress = emailAddress;
            return this;
        }

        /**
         * Sets the value of {@link IVerifySesEmailAddressProps#getRegion}
         * @param region Region where to verify the email address. This parameter is optional.
         * @return {@code this}
         */
        public Builder region(String region) {
            this.region = region;
            return this;
        }

        /**
         * Sets the value of {@link IVerifySesEmailAddressProps#getRemovalPolicy}
         * @param removalPolicy RemovalPolicy of this identity. This parameter is optional.
         * @return {@code this}
         */
        public Builder removalPolicy(RemovalPolicy removalPolicy) {
            this.removalPolicy = removalPolicy;
            return this;
        }

        /**
         * Builds the configured instance.
         * @return a new instance of {@link IVerifySesEmailAddressProps}
         * @throws NullPointerException if any required attribute was not provided
         */
        @Override
        public IVerifySesEmailAddressProps build() {
            return new Jsii$Proxy(this);
        }
    }

    /**
     * An implementation for {@link IVerifySesEmailAddressProps}
     */
    final class Jsii$Proxy extends software.amazon.jsii.JsiiObject implements IVerifySesEmailAddressProps {
        private final String emailAddress;
        private final String region;
        private final RemovalPolicy removalPolicy;

        /**
         * Constructor that initializes the object based on literal property values passed by the {@link Builder}.
         */
        protected Jsii$Proxy(final Builder builder) {
            super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
            // Only emailAddress is required. An empty string passes, and a null one fails here
            // with "emailAddress is required".
            this.emailAddress = java.util.Objects.requireNonNull(builder.emailAddress, "emailAddress is required");
            this.region = builder.region;
            this.removalPolicy = builder.removalPolicy;
        }

        /**
         * Used by jsii to construct an instance of this class from a Javascript-owned object reference
         * @param objRef Reference to the JavaScript object created by the runtime
         */
        protected Jsii$Proxy(final software.amazon.jsii.JsiiObjectRef objRef) {
            // Values are read once from the kernel into final fields, so later getter calls return
            // this snapshot.
            super(objRef);
            this.emailAddress = software.amazon.jsii.Kernel.get(this, "emailAddress", software.amazon.jsii.NativeType.forClass(java.lang.String.class));
            this.region = software.amazon.jsii.Kernel.get(this, "region", software.amazon.jsii.NativeType.forClass(java.lang.String.class));
            this.removalPolicy = software.amazon.jsii.Kernel.get(this, "removalPolicy", software.amazon.jsii.NativeType.forClass(software.amazon.awscdk.RemovalPolicy.class));
        }

        @Override
        public final String getEmailAddress() {
            return this.emailAddress;
        }

        @Override
        public final String getRegion() {
            return this.region;
        }

        @Override
        public final RemovalPolicy getRemovalPolicy() {
            return this.removalPolicy;
        }

        @Override
        public com.fasterxml.jackson.databind.JsonNode $jsii$toJson() {
            final com.fasterxml.jackson.databind.ObjectMapper om = software.amazon.jsii.JsiiObjectMapper.INSTANCE;
            final com.fasterxml.jackson.databind.node.ObjectNode data = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();

            // This is always written because it cannot be null on the builder path. Region and
            // removalPolicy are written only when non-null.
            data.set("emailAddress", om.valueToTree(this.getEmailAddress()));
            if (this.getRegion() != null) {
                data.set("region", om.valueToTree(this.getRegion()));
            }
            if (this.getRemovalPolicy() != null) {
                data.set("removalPolicy", om.valueToTree(this.getRemovalPolicy()));
            }

            final com.fasterxml.jackson.databind.node.ObjectNode struct = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            struct.set("fqn", om.valueToTree("@seeebiii/ses-verify-identities.IVerifySesEmailAddressProps"));
            struct.set("data", data);

            final com.fasterxml.jackson.databind.node.ObjectNode obj = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) return true;
            // Only the exact same class can be equal, not any other implementation of the
            // interface.
            if (o == null || getClass() != o.getClass()) return false;

            final Jsii$Proxy that = (Jsii$Proxy) o;

            if (!emailAddress.equals(that.emailAddress)) return false;
            if (this.region != null ? !this.region.equals(that.region) : that.region != null) return false;
            return this.removalPolicy != null ? this.removalPolicy.equals(that.removalPolicy) : that.removalPolicy == null;
        }

        @Override
        public final int hashCode() {
            // A null field adds 0. With only emailAddress set, the result is
            // emailAddress.hashCode() * 961, because two rounds of 31 * result + 0 are applied.
            int result = this.emailAddress.hashCode();
            result = 31 * result + (this.region != null ? this.region.hashCode() : 0);
            result = 31 * result + (this.removalPolicy != null ? this.removalPolicy.hashCode() : 0);
            return result;
        }
    }
}
