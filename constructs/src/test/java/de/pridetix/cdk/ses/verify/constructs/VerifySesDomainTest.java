/*
 * Checks, through the synthesized CloudFormation template, what VerifySesDomain adds to a stack:
 * SDK custom resources that verify the domain and its DKIM keys, Route 53 records in a zone given
 * by id or looked up by name, and SNS notification calls. Each test builds a fresh App and stack
 * with stack(), creates the construct through its builder, then asserts on Template.fromStack. The
 * helpers sdkCall and notification hold the matcher shapes the tests share, so a change in how the
 * construct serializes its SDK calls is mostly absorbed there.
 */
package de.pridetix.cdk.ses.verify.constructs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import software.amazon.awscdk.App;
import software.amazon.awscdk.Environment;
import software.amazon.awscdk.RemovalPolicy;
import software.amazon.awscdk.Stack;
import software.amazon.awscdk.StackProps;
import software.amazon.awscdk.assertions.Match;
import software.amazon.awscdk.assertions.Template;
import software.amazon.awscdk.services.sns.Topic;

class VerifySesDomainTest {
    /**
     * Resource type of each DNS record the construct can add; counted and matched in several
     * tests.
     */
    private static final String RECORD = "AWS::Route53::RecordSet";

    /**
     * The stack pins an account and region because the expected MX value contains the region and
     * the hosted-zone context key in the lookup test is built from both.
     */
    private static Stack stack(final App app) {
        return new Stack(app, "Stack", StackProps.builder()
                .env(Environment.builder().account("123456789012").region("eu-west-1").build()).build());
    }

    /**
     * Matches a custom resource property whose value is a JSON string containing this action and
     * these parameters; objectLike lets other keys, such as service, pass unchecked.
     */
    private static Object sdkCall(final String action, final Map<String, Object> parameters) {
        return Match.serializedJson(Match.objectLike(Map.of("action", action, "parameters", parameters)));
    }

    /**
     * Notification calls embed the topic ARN as a token, so their Create is an Fn::Join, not plain
     * JSON; the regex matches the literal part ending just before the topic reference, e.g. for
     * "Bounce" the text ending in "SnsTopic":" with the $ anchor putting the topic next.
     */
    private static Map<String, Object> notification(final String type) {
        return Map.of("Create", Map.of("Fn::Join", List.of("", Match.arrayWith(List.of(Match.stringLikeRegexp(
                "\"setIdentityNotificationTopic\",\"parameters\":\\{\"Identity\":\"example.org\",\"NotificationType\":\"" + type + "\",\"SnsTopic\":\"$"))))));
    }

    @Test
    void verifiesTheDomainWithItsRecordsAndNotifications() {
        Stack stack = stack(new App());
        // Only domain and zone id are given, so all defaults apply: TXT, MX and DKIM records plus
        // a topic created by the construct.
        VerifySesDomain.Builder.create(stack, "Verify").domainName("example.org").hostedZoneId("Z123").build();

        Template template = Template.fromStack(stack);
        // Delete removes the identity again because the default removal policy is not RETAIN;
        // compare retainLeavesTheDeleteCallOut.
        template.hasResourceProperties("Custom::AWS", Map.of(
                "Create", sdkCall("verifyDomainIdentity", Map.of("Domain", "example.org")),
                "Delete", sdkCall("deleteIdentity", Map.of("Identity", "example.org"))));
        template.hasResourceProperties("Custom::AWS", Map.of("Create", sdkCall("verifyDomainDkim", Map.of("Domain", "example.org"))));
        // Route 53 record names are fully qualified, hence the trailing dot.
        template.hasResourceProperties(RECORD, Map.of("Type", "TXT", "Name", "_amazonses.example.org.", "HostedZoneId", "Z123"));
        // The MX target is built from the stack's region, eu-west-1 here, with priority 10.
        template.hasResourceProperties(RECORD, Map.of("Type", "MX", "Name", "example.org.", "HostedZoneId", "Z123",
                "ResourceRecords", List.of("10 inbound-smtp.eu-west-1.amazonaws.com")));
        // DKIM yields three CNAME records whose tokens come from the verifyDomainDkim response, so
        // only the fixed suffixes are matched and anyValue stands for the token.
        template.resourcePropertiesCountIs(RECORD, Map.of("Type", "CNAME", "HostedZoneId", "Z123",
                "Name", Map.of("Fn::Join", List.of("", List.of(Match.anyValue(), "._domainkey.example.org."))),
                "ResourceRecords", List.of(Map.of("Fn::Join", List.of("", List.of(Match.anyValue(), ".dkim.amazonses.com"))))), 3);
        // One topic serves both default types, Bounce and Complaint.
        template.resourceCountIs("AWS::SNS::Topic", 1);
        template.hasResourceProperties("Custom::AWS", notification("Bounce"));
        template.hasResourceProperties("Custom::AWS", notification("Complaint"));
    }

    @Test
    void recordsThatAreTurnedOffAreLeftOut() {
        Stack stack = stack(new App());
        // Turning off all three record kinds also drops the DKIM verification call, not just its
        // CNAME records.
        VerifySesDomain.Builder.create(stack, "Verify").domainName("example.org").hostedZoneId("Z123")
                .addTxtRecord(false).addMxRecord(false).addDkimRecords(false).build();

        Template template = Template.fromStack(stack);
        template.resourceCountIs(RECORD, 0);
        template.resourcePropertiesCountIs("Custom::AWS", Map.of("Create", sdkCall("verifyDomainDkim", Map.of("Domain", "example.org"))), 0);
    }

    @Test
    void aGivenTopicIsUsedForTheGivenNotificationTypes() {
        Stack stack = stack(new App());
        Topic topic = new Topic(stack, "Topic");
        // A given topic replaces the created one (still one topic in the template), and
        // notificationTypes replaces the default types, so Bounce gets no notification call.
        VerifySesDomain domain = VerifySesDomain.Builder.create(stack, "Verify").domainName("example.org").hostedZoneId("Z123")
                .notificationTopic(topic).notificationTypes(List.of("Delivery")).build();

        assertSame(topic, domain.getNotificationTopic());
        Template template = Template.fromStack(stack);
        template.resourceCountIs("AWS::SNS::Topic", 1);
        template.hasResourceProperties("Custom::AWS", notification("Delivery"));
        template.resourcePropertiesCountIs("Custom::AWS", notification("Bounce"), 0);
    }

    @Test
    void aZoneLookedUpByNameHoldsTheRecords() {
        // Pre-filled context answers the hosted-zone lookup for example.org without calling AWS;
        // the key must match the stack's account and region, and the expected records show the
        // /hostedzone/ prefix stripped to ZLOOKEDUP.
        App app = App.Builder.create().context(Map.of(
                "hosted-zone:account=123456789012:domainName=example.org:region=eu-west-1",
                Map.of("Id", "/hostedzone/ZLOOKEDUP", "Name", "example.org."))).build();
        Stack stack = stack(app);
        // A subdomain is verified while its records go into the parent zone, so names become
        // _amazonses.mail.example.org. and mail.example.org.
        VerifySesDomain.Builder.create(stack, "Verify").domainName("mail.example.org").hostedZoneName("example.org").build();

        Template template = Template.fromStack(stack);
        template.hasResourceProperties(RECORD, Map.of("Type", "TXT", "Name", "_amazonses.mail.example.org.", "HostedZoneId", "ZLOOKEDUP"));
        template.hasResourceProperties(RECORD, Map.of("Type", "MX", "Name", "mail.example.org.", "HostedZoneId", "ZLOOKEDUP"));
    }

    @Test
    void retainLeavesTheDeleteCallOut() {
        Stack stack = stack(new App());
        // RETAIN keeps the identity when the stack is deleted.
        VerifySesDomain.Builder.create(stack, "Verify").domainName("example.org").hostedZoneId("Z123")
                .removalPolicy(RemovalPolicy.RETAIN).build();

        Template.fromStack(stack).hasResourceProperties("Custom::AWS", Map.of(
                "Create", sdkCall("verifyDomainIdentity", Map.of("Domain", "example.org")), "Delete", Match.absent()));
    }

    @Test
    void aDomainNameIsRequired() {
        Stack stack = stack(new App());
        // The builder checks domainName only when build() runs and reports its absence as a
        // NullPointerException with this message.
        NullPointerException error = assertThrows(NullPointerException.class,
                () -> VerifySesDomain.Builder.create(stack, "Verify").hostedZoneId("Z123").build());
        assertEquals("domainName is required", error.getMessage());
    }
}
