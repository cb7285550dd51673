/*
 * Describes the settings for an email forwarding rule set as a jsii struct: one required list of
 * forwarding props plus three optional values. Builder gathers values in mutable fields, and
 * build() hands the builder to Jsii$Proxy, whose constructor enforces the required list and copies
 * each field into a final one. A second Jsii$Proxy constructor instead fills the fields by reading
 * each property from a kernel reference. Jsii$Proxy also turns the struct into the kernel's JSON
 * form and compares instances by value.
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

import software.amazon.awscdk.services.ses.IReceiptRuleSet;
import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectMapper;
import software.amazon.jsii.JsiiObjectRef;
import software.amazon.jsii.JsiiSerializable;
import software.amazon.jsii.Kernel;
import software.amazon.jsii.NativeType;

/**
 * Properties of an {@link EmailForwardingRuleSet}.
 */
@Jsii(module = $Module.class, fqn = "@seeebiii/ses-email-forwarding.EmailForwardingRuleSetProps")
@Jsii.Proxy(EmailForwardingRuleSetProps.Jsii$Proxy.class)
public interface EmailForwardingRuleSetProps extends JsiiSerializable {

    /**
     * The email forwarding settings of the rule set.
     */
    @NotNull
    List<EmailForwardingProps> getEmailForwardingProps();

    /**
     * Indicates whether the rule set should be enabled.
     */
    @Nullable
    default Boolean getEnableRuleSet() {
        // Implementations that do not override this report the setting as absent. Jsii$Proxy
        // overrides it and returns whatever the builder or kernel supplied, which may still be
        // null.
        return null;
    }

    /**
     * An optionally given, pre-existing rule set.
     */
    @Nullable
    default IReceiptRuleSet getRuleSet() {
        return null;
    }

    /**
     * An optional name for the rule set.
     */
    @Nullable
    default String getRuleSetName() {
        return null;
    }

    /**
     * @return a {@link Builder} of {@link EmailForwardingRuleSetProps}
     */
    static Builder builder() {
        return new Builder();
    }

    /**
     * A builder for {@link EmailForwardingRuleSetProps}
     */
    final class Builder implements software.amazon.jsii.Builder<EmailForwardingRuleSetProps> {
        /**
         * These fields are package-private so the Jsii$Proxy constructor can read them directly.
         * All of them start as null, and nothing is checked until build().
         */
        List<EmailForwardingProps> emailForwardingProps;
        Boolean enableRuleSet;
        IReceiptRuleSet ruleSet;
        String ruleSetName;

        /**
         * Sets the value of {@link EmailForwardingRuleSetProps#getEmailForwardingProps}
         *
         * @param emailForwardingProps The email forwarding settings of the rule set. This parameter is required.
         * @return {@code this}
         */
        public Builder emailForwardingProps(List<? extends EmailForwardingProps> emailForwardingProps) {
            // The unchecked cast lets a list of any EmailForwardingProps subtype be stored. The
            // caller's list reference itself is kept rather than a copy, and null is accepted here
            // until build() rejects it.
            this.emailForwardingProps = (List<EmailForwardingProps>) emailForwardingProps;
            return this;
        }

        /**
         * Sets the value of {@link EmailForwardingRuleSetProps#getEnableRuleSet}
         *
         * @param enableRuleSet Indicates whether the rule set should be enabled.
         * @return {@code this}
         */
        public Builder enableRuleSet(Boolean enableRuleSet) {
            this.enableRuleSet = enableRuleSet;
            return this;
        }

        /**
         * Sets the value of {@link EmailForwardingRuleSetProps#getRuleSet}
         *
         * @param ruleSet An optionally given, pre-existing rule set.
         * @return {@code this}
         */
        public Builder ruleSet(IReceiptRuleSet ruleSet) {
            this.ruleSet = ruleSet;
            return this;
        }

        /**
         * Sets the value of {@link EmailForwardingRuleSetProps#getRuleSetName}
         *
         * @param ruleSetName An optional name for the rule set.
         * @return {@code this}
         */
        public Builder ruleSetName(String ruleSetName) {
            this.ruleSetName = ruleSetName;
            return this;
        }

        /**
         * Builds the configured instance.
         *
         * @return a new instance of {@link EmailForwardingRuleSetProps}
         * @throws NullPointerException if any required attribute was not provided
         */
        @Override
        public EmailForwardingRuleSetProps build() {
            // Each call makes a new proxy holding the values the builder has at that moment, so
            // later setter calls do not change proxies already built.
            return new Jsii$Proxy(this);
        }
    }

    /**
     * An implementation for {@link EmailForwardingRuleSetProps}
     */
    final class Jsii$Proxy extends JsiiObject implements EmailForwardingRuleSetProps {
        private final List<EmailForwardingProps> emailForwardingProps;
        private final Boolean enableRuleSet;
        private final IReceiptRuleSet ruleSet;
        private final String ruleSetName;

        /**
         * Used when the struct comes from the kernel: each property is fetched once here and
         * cached in the final fields, and no required-value check runs on this path.
         */
        protected Jsii$Proxy(JsiiObjectRef objRef) {
            super(objRef);
            this.emailForwardingProps = Kernel.get(this, "emailForwardingProps",
                    NativeType.listOf(NativeType.forClass(EmailForwardingProps.class)));
            this.enableRuleSet = Kernel.get(this, "enableRuleSet", NativeType.forClass(Boolean.class));
            this.ruleSet = Kernel.get(this, "ruleSet", NativeType.forClass(IReceiptRuleSet.class));
            this.ruleSetName = Kernel.get(this, "ruleSetName", NativeType.forClass(String.class));
        }

        protected Jsii$Proxy(EmailForwardingRuleSetProps.Builder builder) {
            super(JsiiObject.InitializationMode.JSII);
            // Only emailForwardingProps is required; a missing list throws NullPointerException
            // with this message, while the three optional fields may stay null.
            this.emailForwardingProps = Objects
                    .requireNonNull(builder.emailForwardingProps, "emailForwardingProps is required");
            this.enableRuleSet = builder.enableRuleSet;
            this.ruleSet = builder.ruleSet;
            this.ruleSetName = builder.ruleSetName;
        }

        @Override
        public final List<EmailForwardingProps> getEmailForwardingProps() {
            return this.emailForwardingProps;
        }

        @Override
        public final Boolean getEnableRuleSet() {
            return this.enableRuleSet;
        }

        @Override
        public final IReceiptRuleSet getRuleSet() {
            return this.ruleSet;
        }

        @Override
        public final String getRuleSetName() {
            return this.ruleSetName;
        }

        @Override
        public JsonNode $jsii$toJson() {
            final ObjectMapper om = software.amazon.jsii.JsiiObjectMapper.INSTANCE;
            final ObjectNode data = JsonNodeFactory.instance.objectNode();

            // The required list is always written, but optional values are written only when
            // non-null, so a null value and an unset value both produce no key in the data object.
            data.set("emailForwardingProps", om.valueToTree(this.getEmailForwardingProps()));
            if (this.getEnableRuleSet() != null) {
                data.set("enableRuleSet", om.valueToTree(this.getEnableRuleSet()));
            }
            if (this.getRuleSet() != null) {
                data.set("ruleSet", om.valueToTree(this.getRuleSet()));
            }
            if (this.getRuleSetName() != null) {
                data.set("ruleSetName", om.valueToTree(this.getRuleSetName()));
            }

            // The result nests the data under a struct node carrying the type's fully qualified
            // name, and nests that node under the single key $jsii.struct.
            final ObjectNode struct = JsonNodeFactory.instance.objectNode();
            struct.set("fqn", om.valueToTree("@seeebiii/ses-email-forwarding.EmailForwardingRuleSetProps"));
            struct.set("data", data);

            final ObjectNode obj = JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) return true;
            // Exact class comparison means another implementation of this interface holding equal
            // values is never equal to a proxy.
            if (o == null || getClass() != o.getClass()) return false;

            final EmailForwardingRuleSetProps.Jsii$Proxy that = (EmailForwardingRuleSetProps.Jsii$Proxy) o;

            // Fields are compared in declaration order, and two nulls count as equal. List
            // equality depends on the elements' own equals.
            if (!emailForwardingProps.equals(that.emailForwardingProps)) return false;
            if (this.enableRuleSet != null ? !this.enableRuleSet.equals(that.enableRuleSet) : that.enableRuleSet != null) return false;
            if (this.ruleSet != null ? !this.ruleSet.equals(that.ruleSet) : that.ruleSet != null) return false;
            return this.ruleSetName != null ? this.ruleSetName.equals(that.ruleSetName) : that.ruleSetName == null;
        }

        @Override
        public final int hashCode() {
            // The hash mixes the fields with multiplier 31 in the same order that equals compares
            // them, with null counting as 0. With only the list set, hash h, the result is
            // 31*(31*(31*h+0)+0)+0 = 29791*h, wrapping on int overflow.
            int result = this.emailForwardingProps.hashCode();
            result = 31 * result + (this.enableRuleSet != null ? this.enableRuleSet.hashCode() : 0);
            result = 31 * result + (this.ruleSet != null ? this.ruleSet.hashCode() : 0);
            result = 31 * result + (this.ruleSetName != null ? this.ruleSetName.hashCode() : 0);
            return result;
        }
    }
}
