package de.pridetix.cdk.ses.verify.constructs;

import org.jetbrains.annotations.NotNull;

import software.amazon.awscdk.RemovalPolicy;
import software.amazon.awscdk.services.sns.ITopic;
import software.amazon.jsii.Jsii;

/**
 * The fqn names the JavaScript construct that createNewObject instantiates for this class.
 */
@Jsii(module = $Module.class, fqn = "@seeebiii/ses-verify-identities.VerifySesDomain")
public class VerifySesDomain extends software.constructs.Construct {

    /**
     * This is used when the JavaScript side hands back an existing instance, so no new object is
     * created there.
     */
    protected VerifySesDomain(final software.amazon.jsii.JsiiObjectRef objRef) {
        super(objRef);
    }

    /**
     * This lets subclasses choose their own initialization before creating the JavaScript object.
     */
    protected VerifySesDomain(final software.amazon.jsii.JsiiObject.InitializationMode initializationMode) {
        super(initializationMode);
    }

    public VerifySesDomain(final @NotNull software.constructs.Construct parent, final @NotNull String name, final @NotNull IVerifySesDomainProps props) {
        super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
        // All three arguments are null-checked before the JavaScript object is created. Their
        // order here must match the JavaScript constructor's parameters.
        software.amazon.jsii.JsiiEngine.getInstance().createNewObject(this, new Object[] { java.util.Objects.requireNonNull(parent, "parent is required"), java.util.Objects.requireNonNull(name, "name is required"), java.util.Objects.requireNonNull(props, "props is required") });
    }

    /**
     * @return Provides access to the notification topic.
     */
    public @NotNull ITopic getNotificationTopic() {
        // This is fetched from the kernel on every call and is not cached in a Java field.
        return software.amazon.jsii.Kernel.get(this, "notificationTopic", software.amazon.jsii.NativeType.forClass(software.amazon.awscdk.services.sns.ITopic.class));
    }

    /**
     * A fluent builder for {@link VerifySesDomain}.
     */
    public static final class Builder implements software.amazon.jsii.Builder<VerifySesDomain> {
        /**
         * Props are collected in a struct builder and validated only when build() runs.
         */
        private final software.constructs.Construct parent;
        private final String name;
        private final IVerifySesDomainProps.Builder props;

        /**
         * Creates a new builder, starting from the required arguments only.
         * @param parent The parent construct. This parameter is required.
         * @param name The construct ID. This parameter is required.
         */
        public static Builder create(software.constructs.Construct parent, String name) {
            return new Builder(parent, name);
        }

        /**
         * Parent and name are not checked here. A null value fails later in the VerifySesDomain
         * constructor.
         */
        private Builder(software.constructs.Construct parent, String name) {
            this.parent = parent;
            this.name = name;
            this.props = new IVerifySesDomainProps.Builder();
        }

        /**
         * the domain name to register in SES.
         * This parameter is required.
         * @param domainName the domain name to register in SES. This parameter is required.
         * @return {@code this}
         */
        public Builder domainName(String domainName) {
            // Calling a setter again replaces the earlier value, and the last call wins.
            this.props.domainName(domainName);
            return this;
        }

        /**
         * Whether to add DKIM records (= CNAME record in Route53) to the domain name.
         * This parameter is optional.
         * @param addDkimRecords Whether to add DKIM records (= CNAME record in Route53) to the domain name. This parameter is optional.
         * @return {@code this}
         */
        public Builder addDkimRecords(Boolean addDkimRecords) {
            this.props.addDkimRecords(addDkimRecords);
            return this;
        }

        /**
         * TRUE if MX record should be added to the hosted zone.
         * This parameter is optional.
         * @param addMxRecord TRUE if MX record should be added to the hosted zone. This parameter is optional.
         * @return {@code this}
         */
        public Builder addMxRecord(Boolean addMxRecord) {
            this.props.addMxRecord(addMxRecord);
            return this;
        }

        /**
         * TRUE if TXT record should be added to the hosted zone.
         * This parameter is optional.
         * @param addTxtRecord TRUE if TXT record should be added to the hosted zone. This parameter is optional.
         * @return {@code this}
         */
        public Builder addTxtRecord(Boolean addTxtRecord) {
            this.props.addTxtRecord(addTxtRecord);
            return this;
        }

        /**
         * The hosted zone id to identify a Route53 hosted zone.
         * This parameter is optional.
         * @param hostedZoneId The hosted zone id to identify a Route53 hosted zone. This parameter is optional.
         * @return {@code this}
         */
        public Builder hostedZoneId(String hostedZoneId) {
            this.props.hostedZoneId(hostedZoneId);
            return this;
        }

        /**
         * The hosted zone name to identify a Route53 hosted zone.
         * This parameter is optional.
         * @param hostedZoneName The hosted zone name to identify a Route53 hosted zone. This parameter is optional.
         * @return {@code this}
         */
        public Builder hostedZoneName(String hostedZoneName) {
            this.props.hostedZoneName(hostedZoneName);
            return this;
        }

        /**
         * Provide an existing SNS topic to use for subscribing.
         * This parameter is optional.
         * @param notificationTopic Provide an existing SNS topic to use for subscribing. This parameter is optional.
         * @return {@code this}
         */
        public Builder notificationTopic(ITopic notificationTopic) {
            this.props.notificationTopic(notificationTopic);
            return this;
        }

        /**
         * Which notification types to publish to SNS topic.
         * This parameter is optional.
         * @param notificationTypes Which notification types to publish to SNS topic. This parameter is optional.
         * @return {@code this}
         */
        public Builder notificationTypes(java.util.List<java.lang.String> notificationTypes) {
            this.props.notificationTypes(notificationTypes);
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
         * @return a newly built instance of {@link VerifySesDomain}.
         */
        @Override
        public VerifySesDomain build() {
            // The props are built before the constructor runs. So a missing domainName fails with
            // "domainName is required" before any check on parent or name.
            return new VerifySesDomain(
                this.parent,
                this.name,
                this.props.build()
            );
        }
    }
}
