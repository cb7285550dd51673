/*
 * Wraps a rule set construct whose state lives in the jsii kernel. The public constructor asks the
 * kernel to create the object from a parent, a name and props, and each getter reads a property
 * back through Kernel.get instead of holding Java fields. The nested Builder keeps the parent and
 * name itself and forwards every other setting to an EmailForwardingRuleSetProps.Builder, so
 * build() first assembles the props and then calls the public constructor.
 */
package de.pridetix.cdk.ses.email.forwarding;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import software.amazon.awscdk.services.ses.IReceiptRuleSet;
import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiEngine;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectRef;
import software.amazon.jsii.Kernel;
import software.amazon.jsii.NativeType;
import software.constructs.Construct;

@Jsii(module = $Module.class, fqn = "@seeebiii/ses-email-forwarding.EmailForwardingRuleSet")
public class EmailForwardingRuleSet extends Construct {
    /**
     * Binds this Java object to an object the kernel already holds, for when the kernel hands one
     * back rather than a new one being created.
     */
    protected EmailForwardingRuleSet(final JsiiObjectRef objRef) {
        super(objRef);
    }

    protected EmailForwardingRuleSet(final JsiiObject.InitializationMode initializationMode) {
        super(initializationMode);
    }

    public EmailForwardingRuleSet(@NotNull final Construct parent, @NotNull final String name,
            @NotNull final EmailForwardingRuleSetProps props) {
        super(JsiiObject.InitializationMode.JSII);
        // This call creates the kernel-side object from the three arguments. A null argument
        // throws NullPointerException with its message before the kernel is reached.
        JsiiEngine.getInstance().createNewObject(this,
                new Object[]{Objects.requireNonNull(parent, "parent is required"),
                        Objects.requireNonNull(name, "name is required"),
                        Objects.requireNonNull(props, "props is required")});
    }

    @NotNull
    public List<Object> getEmailForwardingMappings() {
        // The kernel list is wrapped read-only, so callers cannot add or remove mappings through
        // the returned view; its elements are typed only as Object.
        return Collections.unmodifiableList(Kernel.get(this, "emailForwardingMappings",
                NativeType.listOf(NativeType.forClass(Object.class))));
    }

    @NotNull
    public IReceiptRuleSet getRuleSet() {
        return Kernel.get(this, "ruleSet", NativeType.forClass(IReceiptRuleSet.class));
    }

    public static final class Builder implements software.amazon.jsii.Builder<EmailForwardingRuleSet> {
        private final Construct parent;
        private final String name;
        private final EmailForwardingRuleSetProps.Builder props;

        public static Builder create(final Construct parent, final String name) {
            return new Builder(parent, name);
        }

        private Builder(final Construct parent, final String name) {
            this.parent = parent;
            this.name = name;
            this.props = new EmailForwardingRuleSetProps.Builder();
        }

        public Builder emailForwardingProps(final List<? extends EmailForwardingProps> emailForwardingProps) {
            this.props.emailForwardingProps(emailForwardingProps);
            return this;
        }

        public Builder enableRuleSet(final Boolean enableRuleSet) {
            this.props.enableRuleSet(enableRuleSet);
            return this;
        }

        public Builder ruleSet(final IReceiptRuleSet ruleSet) {
            this.props.ruleSet(ruleSet);
            return this;
        }

        public Builder ruleSetName(final String ruleSetName) {
            this.props.ruleSetName(ruleSetName);
            return this;
        }

        @Override
        public EmailForwardingRuleSet build() {
            // props.build() throws NullPointerException if emailForwardingProps was never set, so
            // that failure surfaces before the construct is created.
            return new EmailForwardingRuleSet(this.parent, this.name, this.props.build());
        }
    }
}
