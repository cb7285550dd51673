/*
 * Checks EmailForwardingRule: one receipt rule that stores incoming mail in S3 and then invokes a
 * Lambda function asynchronously, configured through environment variables for sender, bucket, key
 * prefix, the forward mapping and logging. rule() returns a complete builder on which each test
 * overrides single options, and environment() matches a subset of the function's variables.
 */
package de.pridetix.cdk.ses.email.forwarding;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import software.amazon.awscdk.App;
import software.amazon.awscdk.CfnElement;
import software.amazon.awscdk.Stack;
import software.amazon.awscdk.assertions.Match;
import software.amazon.awscdk.assertions.Template;
import software.amazon.awscdk.services.s3.Bucket;
import software.amazon.awscdk.services.ses.ReceiptRuleSet;

class EmailForwardingRuleTest {
    /**
     * One capitalized receive prefix and one full receive address cover both ways of naming a
     * recipient.
     */
    private static final List<EmailMapping> MAPPINGS = List.of(
            EmailMapping.builder().receivePrefix("Info").targetEmails(List.of("john@example.com")).build(),
            EmailMapping.builder().receiveEmail("sales@example.org").targetEmails(List.of("jane@example.com", "john@example.com")).build());

    private static EmailForwardingRule.Builder rule(final Stack stack) {
        return EmailForwardingRule.Builder.create(stack, "Rule").domainName("example.org").fromPrefix("noreply")
                .id("example-org").ruleSet(new ReceiptRuleSet(stack, "RuleSet")).emailMapping(MAPPINGS);
    }

    private static Map<String, Object> environment(final Map<String, Object> variables) {
        return Map.of("Environment", Map.of("Variables", Match.objectLike(variables)));
    }

    @Test
    void storesTheMappedEmailsAndForwardsThem() {
        Stack stack = new Stack(new App(), "Stack");
        // No bucket is given, so the construct creates one.
        rule(stack).bucketPrefix("inbox/").build();

        Template template = Template.fromStack(stack);
        template.resourceCountIs("AWS::S3::Bucket", 1);
        template.hasResourceProperties("AWS::SES::ReceiptRule", Map.of("Rule", Match.objectLike(Map.of(
                "Name", "example-org",
                "Enabled", true,
                "Recipients", List.of("Info@example.org", "sales@example.org"),
                "Actions", List.of(
                        Map.of("S3Action", Match.objectLike(Map.of("ObjectKeyPrefix", "inbox/"))),
                        Map.of("LambdaAction", Match.objectLike(Map.of("InvocationType", "Event"))))))));
        template.hasResourceProperties("AWS::Lambda::Function", environment(Map.of(
                "FROM_EMAIL", "noreply@example.org",
                "EMAIL_BUCKET", Map.of("Ref", Match.anyValue()),
                "EMAIL_KEY_PREFIX", "inbox/",
                "FORWARD_MAPPING", Match.serializedJson(Map.of(
                        "info@example.org", List.of("john@example.com"),
                        "sales@example.org", List.of("jane@example.com", "john@example.com"))),
                "ENABLE_LOGGING", "true")));
    }

    @Test
    void aGivenBucketIsUsedAndLoggingCanBeTurnedOff() {
        Stack stack = new Stack(new App(), "Stack");
        Bucket bucket = new Bucket(stack, "Given");
        // A given bucket keeps the count at one, so none is created; without bucketPrefix the
        // prefix is empty, and logging is passed as the string "false".
        rule(stack).bucket(bucket).enableLambdaLogging(false).build();

        Template template = Template.fromStack(stack);
        template.resourceCountIs("AWS::S3::Bucket", 1);
        // The logical id of the bucket's underlying resource, used to check that the function
        // refers to the given bucket.
        String bucketId = stack.getLogicalId((CfnElement) bucket.getNode().getDefaultChild());
        template.hasResourceProperties("AWS::Lambda::Function", environment(Map.of(
                "EMAIL_BUCKET", Map.of("Ref", bucketId), "EMAIL_KEY_PREFIX", "", "ENABLE_LOGGING", "false")));
    }

    @Test
    void mappingsOfOneAddressForwardToAllTheirTargets() {
        Stack stack = new Stack(new App(), "Stack");
        rule(stack).emailMapping(List.of(
                EmailMapping.builder().receivePrefix("info").targetEmails(List.of("john@example.com")).build(),
                EmailMapping.builder().receiveEmail("Info@example.org").targetEmails(List.of("jane@example.com")).build())).build();

        Template.fromStack(stack).hasResourceProperties("AWS::Lambda::Function", environment(Map.of("FORWARD_MAPPING",
                Match.serializedJson(Map.of("info@example.org", List.of("john@example.com", "jane@example.com"))))));
    }

    @Test
    void anIdIsRequired() {
        Stack stack = new Stack(new App(), "Stack");
        // id(null) overrides the id set by rule(), and build() then rejects it.
        NullPointerException error = assertThrows(NullPointerException.class, () -> rule(stack).id(null).build());
        assertEquals("id is required", error.getMessage());
    }
}
