package de.pridetix.cdk.ses.email.forwarding;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import software.amazon.awscdk.services.s3.Bucket;
import software.amazon.awscdk.services.ses.IReceiptRuleSet;
import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiEngine;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectRef;
import software.constructs.Construct;

/**
 * Construct whose real work is done on the jsii side. This Java class only forwards the
 * constructor arguments to it.
 */
@Jsii(module = $Module.class, fqn = "@seeebiii/ses-email-forwarding.EmailForwardingRule")
public class EmailForwardingRule extends Construct {
    /**
     * Used by the jsii runtime to wrap an object that already exists on the other side.
     */
    protected EmailForwardingRule(final JsiiObjectRef objRef) {
        super(objRef);
    }

    protected EmailForwardingRule(final InitializationMode initializationMode) {
        super(initializationMode);
    }

    /**
     * Registers a new object with the jsii engine using the arguments (parent, name, props). All
     * three are null-checked here, before anything is sent.
     */
    public EmailForwardingRule(final @NotNull Construct parent, final @NotNull String name, final @NotNull EmailForwardingRuleProps props) {
        super(JsiiObject.InitializationMode.JSII);
        JsiiEngine.getInstance().createNewObject(this, new Object[] { Objects.requireNonNull(parent, "parent is required"), Objects.requireNonNull(name, "name is required"), Objects.requireNonNull(props, "props is required") });
    }

    /**
     * A fluent builder for {@link EmailForwardingRule}.
     */
    public static final class Builder implements software.amazon.jsii.Builder<EmailForwardingRule> {
        /**
         * @return a new instance of {@link Builder}.
         * @param parent defines the parent of this construct.
         * @param name defines the id of this construct.
         */
        public static Builder create(final Construct parent, final String name) {
            return new Builder(parent, name);
        }

        private final Construct parent;
        private final String name;
        /**
         * Props are accumulated in a props builder and only turned into a struct inside build().
         */
        private final EmailForwardingRuleProps.Builder props;

        private Builder(final Construct parent, final String name) {
            this.parent = parent;
            this.name = name;
            this.props = new EmailForwardingRuleProps.Builder();
        }

        /**
         * @return {@code this}
         * @param domainName the email domain, which should be used to forward emails.
         */
        public Builder domainName(final String domainName) {
            this.props.domainName(domainName);
            return this;
        }

        /**
         * @return {@code this}
         * @param emailMapping each email mapping defines from which mailbox emails should be forwarded to which target.
         */
        public Builder emailMapping(final List<? extends EmailMapping> emailMapping) {
            this.props.emailMapping(emailMapping);
            return this;
        }

        /**
         * @return {@code this}
         * @param fromPrefix the sender name prefix used for forwarded emails.
         */
        public Builder fromPrefix(final String fromPrefix) {
            this.props.fromPrefix(fromPrefix);
            return this;
        }

        /**
         * @return {@code this}
         * @param id the ID of this construct.
         */
        public Builder id(final String id) {
            this.props.id(id);
            return this;
        }

        /**
         * @return {@code this}
         * @param ruleSet defines which SES rule set to use for the email forwarding.
         */
        public Builder ruleSet(final IReceiptRuleSet ruleSet) {
            this.props.ruleSet(ruleSet);
            return this;
        }

        /**
         * @return {@code this}
         * @param bucket defines an optional S3 bucket to use for the email forwarding.
         */
        public Builder bucket(final Bucket bucket) {
            this.props.bucket(bucket);
            return this;
        }

        /**
         * @return {@code this}
         * @param bucketPrefix defines an optional prefix to use for the S3 bucket object keys.
         */
        public Builder bucketPrefix(final String bucketPrefix) {
            this.props.bucketPrefix(bucketPrefix);
            return this;
        }

        /**
         * @return {@code this}
         * @param enableLambdaLogging defines whether to enable Lambda function logging.
         */
        public Builder enableLambdaLogging(final Boolean enableLambdaLogging) {
            this.props.enableLambdaLogging(enableLambdaLogging);
            return this;
        }

        /**
         * @return a newly built instance of {@link EmailForwardingRule}.
         */
        @Override
        public EmailForwardingRule build() {
            // If a required prop is missing, props.build() throws NullPointerException before any
            // construct is created.
            return new EmailForwardingRule(
                    this.parent,
                    this.name,
                    this.props.build()
            );
        }
    }
}
