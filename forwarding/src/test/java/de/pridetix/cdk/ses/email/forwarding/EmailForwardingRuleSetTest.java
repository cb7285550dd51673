/*
 * Checks EmailForwardingRuleSet: it creates a named receipt rule set and activates it through an
 * SDK custom resource, adds one receipt rule per forwarding entry, can reuse an existing rule set
 * without activating it, optionally verifies the domain and each distinct target address, and
 * rejects missing props. The helper stack() pins account and region for the zone lookup,
 * forwarding() builds props with two mappings per domain, and sdkCall() matches the Create JSON of
 * a custom resource.
 */
package de.pridetix.cdk.ses.email.forwarding;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import software.amazon.awscdk.App;
import software.amazon.awscdk.Environment;
import software.amazon.awscdk.Stack;
import software.amazon.awscdk.StackProps;
import software.amazon.awscdk.assertions.Match;
import software.amazon.awscdk.assertions.Template;
import software.amazon.awscdk.services.ses.IReceiptRuleSet;
import software.amazon.awscdk.services.ses.ReceiptRuleSet;
import software.amazon.awscdk.services.sns.Topic;

class EmailForwardingRuleSetTest {

    private static Stack stack(final App app) {
        return new Stack(app, "Stack", StackProps.builder()
                .env(Environment.builder().account("123456789012").region("eu-west-1").build()).build());
    }

    /**
     * The builder is returned unbuilt so tests can add verification options; info forwards to all
     * targets and sales to the first only, so at least one target is required or targetEmails[0]
     * throws.
     */
    private static EmailForwardingProps.Builder forwarding(final String domainName, final String... targetEmails) {
        return EmailForwardingProps.builder().domainName(domainName).fromPrefix("noreply").emailMappings(List.of(
                EmailMapping.builder().receivePrefix("info").targetEmails(List.of(targetEmails)).build(),
                EmailMapping.builder().receivePrefix("sales").targetEmails(List.of(targetEmails[0])).build()));
    }

    /**
     * Unlike the helper in the verify tests this wraps the matcher in a Create key, so the result
     * goes straight into hasResourceProperties.
     */
    private static Map<String, Object> sdkCall(final String action, final Map<String, Object> parameters) {
        return Map.of("Create", Match.serializedJson(Match.objectLike(Map.of("action", action, "parameters", parameters))));
    }

    @Test
    void forwardsEachDomainThroughAnActiveRuleSet() {
        Stack stack = stack(new App());
        EmailForwardingRuleSet ruleSet = EmailForwardingRuleSet.Builder.create(stack, "Forwarding").ruleSetName("forwarding")
                .emailForwardingProps(List.of(forwarding("example.org", "john@example.com").build(),
                        forwarding("example.net", "jane@example.com").build()))
                .build();

        Template template = Template.fromStack(stack);
        template.resourcePropertiesCountIs("AWS::SES::ReceiptRuleSet", Map.of("RuleSetName", "forwarding"), 1);
        // Logical ids are generated, so the rule set's id is read from the template to check the
        // references to it.
        String ruleSetId = template.findResources("AWS::SES::ReceiptRuleSet").keySet().iterator().next();
        // Activation's Create is an Fn::Join because it embeds a Ref to the rule set; its Delete
        // is matched exactly as JSON with service and action and no parameters, so no rule set
        // name is passed on delete.
        template.hasResourceProperties("Custom::AWS", Map.of(
                "Create", Map.of("Fn::Join", List.of("", Match.arrayWith(List.of(Map.of("Ref", ruleSetId))))),
                "Delete", Match.serializedJson(Map.of("service", "SES", "action", "setActiveReceiptRuleSet"))));
        for (String domain : List.of("example.org", "example.net")) {
            // Recipients list both mapped prefixes in mapping order, each joined with the entry's
            // domain.
            template.hasResourceProperties("AWS::SES::ReceiptRule", Map.of("RuleSetName", Map.of("Ref", ruleSetId),
                    "Rule", Match.objectLike(Map.of("Recipients", List.of("info@" + domain, "sales@" + domain)))));
        }
        // Two forwarding entries give exactly two receipt rules.
        template.resourceCountIs("AWS::SES::ReceiptRule", 2);

        assertEquals(2, ruleSet.getEmailForwardingMappings().size());
        ruleSet.getEmailForwardingMappings().forEach(rule -> assertInstanceOf(EmailForwardingRule.class, rule));
        // The created rule set is exposed, and resolving its name yields a Ref to the same
        // resource.
        assertEquals(Map.of("Ref", ruleSetId), stack.resolve(ruleSet.getRuleSet().getReceiptRuleSetName()));
    }

    @Test
    void aGivenRuleSetIsUsedAsItIs() {
        Stack stack = stack(new App());
        // Imported by name, so no rule set resource is synthesized for it.
        IReceiptRuleSet existing = ReceiptRuleSet.fromReceiptRuleSetName(stack, "Existing", "existing");
        // enableRuleSet(false) leaves out the activation call; with verification off, no other
        // custom resource appears, hence the Custom::AWS count of 0.
        EmailForwardingRuleSet ruleSet = EmailForwardingRuleSet.Builder.create(stack, "Forwarding").ruleSet(existing).enableRuleSet(false)
                .emailForwardingProps(List.of(forwarding("example.org", "john@example.com").build()))
                .build();

        assertSame(existing, ruleSet.getRuleSet());
        Template template = Template.fromStack(stack);
        template.resourceCountIs("AWS::SES::ReceiptRuleSet", 0);
        template.resourceCountIs("Custom::AWS", 0);
        // The rule refers to the imported set by its literal name rather than a Ref.
        template.hasResourceProperties("AWS::SES::ReceiptRule", Map.of("RuleSetName", "existing"));
    }

    @Test
    void verifiesTheDomainAndEachDistinctTarget() {
        // Cached lookup context lets verifyDomain find the zone of example.org without calling
        // AWS.
        App app = App.Builder.create().context(Map.of(
                "hosted-zone:account=123456789012:domainName=example.org:region=eu-west-1",
                Map.of("Id", "/hostedzone/ZLOOKEDUP", "Name", "example.org."))).build();
        Stack stack = stack(app);
        Topic topic = new Topic(stack, "Topic");
        // The first target address appears in both mappings, so the verification must skip the
        // duplicate: three target entries but two distinct addresses give two verifyEmailIdentity
        // calls.
        EmailForwardingRuleSet.Builder.create(stack, "Forwarding")
                .emailForwardingProps(List.of(forwarding("example.org", "john@example.com", "jane@example.com")
                        .verifyDomain(true).verifyTargetEmailAddresses(true).notificationTopic(topic).notificationTypes(List.of("Delivery")).build()))
                .build();

        Template template = Template.fromStack(stack);
        template.hasResourceProperties("Custom::AWS", sdkCall("verifyDomainIdentity", Map.of("Domain", "example.org")));
        // The domain's MX record lands in the looked-up zone.
        template.hasResourceProperties("AWS::Route53::RecordSet", Map.of("Type", "MX", "HostedZoneId", "ZLOOKEDUP"));
        // The given topic is reused; no second topic is created.
        template.resourceCountIs("AWS::SNS::Topic", 1);
        // Matched by regex because the notification call's Create is an Fn::Join around the topic
        // ARN.
        template.hasResourceProperties("Custom::AWS", Map.of("Create", Map.of("Fn::Join", List.of("",
                Match.arrayWith(List.of(Match.stringLikeRegexp("\"NotificationType\":\"Delivery\"")))))));
        template.resourcePropertiesCountIs("Custom::AWS",
                Map.of("Create", Match.serializedJson(Match.objectLike(Map.of("action", "verifyEmailIdentity")))), 2);
        for (String address : List.of("john@example.com", "jane@example.com")) {
            template.hasResourceProperties("Custom::AWS", sdkCall("verifyEmailIdentity", Map.of("EmailAddress", address)));
        }
    }

    @Test
    void emailForwardingPropsAreRequired() {
        Stack stack = stack(new App());
        // build() checks emailForwardingProps and reports its absence with this message.
        NullPointerException error = assertThrows(NullPointerException.class,
                () -> EmailForwardingRuleSet.Builder.create(stack, "Forwarding").build());
        assertEquals("emailForwardingProps is required", error.getMessage());
    }
}
