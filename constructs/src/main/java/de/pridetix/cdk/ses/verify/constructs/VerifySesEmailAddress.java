package de.pridetix.cdk.ses.verify.constructs;

import org.jetbrains.annotations.NotNull;

import software.amazon.awscdk.RemovalPolicy;
import software.amazon.jsii.Jsii;

/**
 * The fqn names the JavaScript construct created by createNewObject.
 */
@Jsii(module = $Module.class, fqn = "@seeebiii/ses-verify-identities.VerifySesEmailAddress")
public class VerifySesEmailAddress extends software.constructs.Construct {

    protected VerifySesEmailAddress(final software.amazon.jsii.JsiiObjectRef objRef) {
        super(objRef);
    }

    protected VerifySesEmailAddress(final software.amazon.jsii.JsiiObject.InitializationMode initializationMode) {
        super(initializationMode);
    }

    public VerifySesEmailAddress(final @NotNull software.constructs.Construct parent, final @NotNull String name, final @NotNull IVerifySesEmailAddressProps props) {
        super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
        // All arguments are null-checked first, and their order must match the JavaScript
        // constructor.
        software.amazon.jsii.JsiiEngine.getInstance().createNewObject(this, new Object[] { java.util.Objects.requireNonNull(parent, "parent is required"), java.util.Objects.requireNonNull(name, "name is required"), java.util.Objects.requireNonNull(props, "props is required") });
    }

    /**
     * A fluent builder for {@link VerifySesEmailAddress}.
     */
    public static final class Builder implements software.amazon.jsii.Builder<VerifySesEmailAddress> {
        private final software.constructs.Construct parent;
        private final String name;
        private final IVerifySesEmailAddressProps.Builder props;

        /**
         * Creates a new builder, starting from the required arguments only.
         * @param parent The parent construct. This parameter is required.
         * @param name The construct ID. This parameter is required.
         */
        public static Builder create(software.constructs.Construct parent, String name) {
            return new Builder(parent, name);
        }

        /**
         * Parent and name are only checked when build() calls the constructor.
         */
        private Builder(software.constructs.Construct parent, String name) {
            this.parent = parent;
            this.name = name;
            this.props = new IVerifySesEmailAddressProps.Builder();
        }

        /**
         * the email address to register in SES.
         * This parameter is required.
         * @param emailAddress the email address to register in SES. This parameter is required.
         * @return {@code this}
         */
        public Builder emailAddress(String emailAddress) {
            this.props.emailAddress(emailAddress);
            return this;
        }

        /**
         * Region where to verify the email address.
         * This parameter is optional.
         * @param region Region where to verify the email address. This parameter is optional.
         * @return {@code this}
         */
        public Builder region(String region) {
            this.props.region(region);
            return this;
        }

        /**
         * RemovalPolicy of this identity.
         * This parameter is optional.
         * @param removalPolicy RemovalPolicy of this identity. This parameter is optional.
         * @return {@code this}
         */
        public Builder removalPolicy(RemovalPolicy removalPolicy) {
            this.props.removalPolicy(removalPolicy);
            return this;
        }

        /**
         * @return a newly built instance of {@link VerifySesEmailAddress}.
         */
        @Override
        public VerifySesEmailAddress build() {
            // The props are built first, so a missing emailAddress fails before parent or name are
            // checked.
            return new VerifySesEmailAddress(
                this.parent,
                this.name,
                this.props.build()
            );
        }
    }
}
