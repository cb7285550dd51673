package de.pridetix.cdk.ses.email.forwarding;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectMapper;
import software.amazon.jsii.JsiiObjectRef;
import software.amazon.jsii.JsiiSerializable;
import software.amazon.jsii.Kernel;
import software.amazon.jsii.NativeType;

/**
 * Defines a mapping between a receiving email address or prefix and one or more target email addresses.
 */
@Jsii(module = $Module.class, fqn = "@seeebiii/ses-email-forwarding.EmailMapping")
@Jsii.Proxy(EmailMapping.Jsii$Proxy.class)
public interface EmailMapping extends JsiiSerializable {

    /**
     * The target email addresses to which the emails are to be forwarded.
     */
    @NotNull
    List<String> getTargetEmails();

    /**
     * The full email address to be received.
     */
    @Nullable
    default String getReceiveEmail() {
        return null;
    }

    /**
     * The receive prefix of an email address.
     */
    @Nullable
    default String getReceivePrefix() {
        return null;
    }

    /**
     * @return a {@link Builder} of {@link EmailMapping}
     */
    static Builder builder() {
        return new Builder();
    }

    /**
     * A builder for {@link EmailMapping}
     */
    final class Builder implements software.amazon.jsii.Builder<EmailMapping> {
        List<String> targetEmails;
        String receiveEmail;
        String receivePrefix;

        /**
         * Sets the value of {@link EmailMapping#getTargetEmails}
         *
         * @param targetEmails The target email addresses to which the emails are to be forwarded. This parameter is required.
         * @return {@code this}
         */
        public Builder targetEmails(List<String> targetEmails) {
            // Stored as given, not copied. Later changes to the caller's list show in the built
            // mapping.
            this.targetEmails = targetEmails;
            return this;
        }

        /**
         * Sets the value of {@link EmailMapping#getReceiveEmail}
         *
         * @param receiveEmail The full email address to be received.
         * @return {@code this}
         */
        public Builder receiveEmail(String receiveEmail) {
            this.receiveEmail = receiveEmail;
            return this;
        }

        /**
         * Sets the value of {@link EmailMapping#getReceivePrefix}
         *
         * @param receivePrefix The receive prefix of an email address.
         * @return {@code this}
         */
        public Builder receivePrefix(String receivePrefix) {
            this.receivePrefix = receivePrefix;
            return this;
        }

        /**
         * Builds the configured instance.
         *
         * @return a new instance of {@link EmailMapping}
         * @throws NullPointerException if any required attribute was not provided
         */
        @Override
        public EmailMapping build() {
            // Only targetEmails is checked. receiveEmail and receivePrefix may both be set or both
            // be null, since nothing here relates them.
            return new Jsii$Proxy(this);
        }
    }

    /**
     * An implementation for {@link EmailMapping}
     */
    final class Jsii$Proxy extends JsiiObject implements EmailMapping {
        private final List<String> targetEmails;
        private final String receiveEmail;
        private final String receivePrefix;

        /**
         * Kernel-side objects: values are read once and cached in the final fields.
         */
        protected Jsii$Proxy(JsiiObjectRef objRef) {
            super(objRef);
            this.targetEmails = Kernel.get(this, "targetEmails", NativeType.listOf(NativeType.forClass(String.class)));
            this.receiveEmail = Kernel.get(this, "receiveEmail", NativeType.forClass(String.class));
            this.receivePrefix = Kernel.get(this, "receivePrefix", NativeType.forClass(String.class));
        }

        protected Jsii$Proxy(EmailMapping.Builder builder) {
            super(JsiiObject.InitializationMode.JSII);
            // A null list throws with this message. An empty list is accepted.
            this.targetEmails = Objects.requireNonNull(builder.targetEmails, "targetEmails is required");
            this.receiveEmail = builder.receiveEmail;
            this.receivePrefix = builder.receivePrefix;
        }

        @Override
        public final List<String> getTargetEmails() {
            return this.targetEmails;
        }

        @Override
        public final String getReceiveEmail() {
            return this.receiveEmail;
        }

        @Override
        public final String getReceivePrefix() {
            return this.receivePrefix;
        }

        @Override
        public JsonNode $jsii$toJson() {
            final ObjectMapper om = software.amazon.jsii.JsiiObjectMapper.INSTANCE;
            final ObjectNode data = JsonNodeFactory.instance.objectNode();

            // targetEmails is always present in the output. The two optional keys are left out
            // when null instead of being sent as JSON null.
            data.set("targetEmails", om.valueToTree(this.getTargetEmails()));
            if (this.getReceiveEmail() != null) {
                data.set("receiveEmail", om.valueToTree(this.getReceiveEmail()));
            }
            if (this.getReceivePrefix() != null) {
                data.set("receivePrefix", om.valueToTree(this.getReceivePrefix()));
            }

            final ObjectNode struct = JsonNodeFactory.instance.objectNode();
            // Must match the fqn in the @Jsii annotation, or the kernel cannot map the data back
            // to this struct type.
            struct.set("fqn", om.valueToTree("@seeebiii/ses-email-forwarding.EmailMapping"));
            struct.set("data", data);

            final ObjectNode obj = JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) return true;
            // Exact class match, so only two proxies compare equal, never a proxy and some other
            // EmailMapping.
            if (o == null || getClass() != o.getClass()) return false;

            final EmailMapping.Jsii$Proxy that = (EmailMapping.Jsii$Proxy) o;

            // Assumes targetEmails is non-null, as the builder constructor guarantees.
            if (!targetEmails.equals(that.targetEmails)) return false;
            if (this.receiveEmail != null ? !this.receiveEmail.equals(that.receiveEmail) : that.receiveEmail != null) return false;
            return this.receivePrefix != null ? this.receivePrefix.equals(that.receivePrefix) : that.receivePrefix == null;
        }

        @Override
        public final int hashCode() {
            // Null optional fields add 0. With target list hash t and both strings null, the
            // result is t*31*31 = 961*t.
            int result = this.targetEmails.hashCode();
            result = 31 * result + (this.receiveEmail != null ? this.receiveEmail.hashCode() : 0);
            result = 31 * result + (this.receivePrefix != null ? this.receivePrefix.hashCode() : 0);
            return result;
        }
    }
}
