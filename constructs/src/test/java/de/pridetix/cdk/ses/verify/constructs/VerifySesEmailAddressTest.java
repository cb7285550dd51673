/*
 * Checks that VerifySesEmailAddress creates an SDK custom resource that verifies an address on
 * create and deletes the identity on delete, that RETAIN drops the delete call, and that build()
 * rejects a missing address. These stacks have no environment, so any region in the calls comes
 * only from the builder.
 */
package de.pridetix.cdk.ses.verify.constructs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Map;

import org.junit.jupiter.api.Test;

import software.amazon.awscdk.App;
import software.amazon.awscdk.RemovalPolicy;
import software.amazon.awscdk.Stack;
import software.amazon.awscdk.assertions.Match;
import software.amazon.awscdk.assertions.Template;

class VerifySesEmailAddressTest {

    @Test
    void verifiesTheAddressInTheGivenRegionAndDeletesIt() {
        Stack stack = new Stack(new App(), "Stack");
        // The explicit region is carried into both SDK calls as their region field.
        VerifySesEmailAddress.Builder.create(stack, "Verify").emailAddress("jane@example.org").region("eu-west-1").build();

        Template.fromStack(stack).hasResourceProperties("Custom::AWS", Map.of(
                "Create", Match.serializedJson(Match.objectLike(Map.of("action", "verifyEmailIdentity",
                        "parameters", Map.of("EmailAddress", "jane@example.org"), "region", "eu-west-1"))),
                "Delete", Match.serializedJson(Match.objectLike(Map.of("action", "deleteIdentity",
                        "parameters", Map.of("Identity", "jane@example.org"), "region", "eu-west-1")))));
    }

    @Test
    void retainLeavesTheDeleteCallOut() {
        Stack stack = new Stack(new App(), "Stack");
        VerifySesEmailAddress.Builder.create(stack, "Verify").emailAddress("jane@example.org").removalPolicy(RemovalPolicy.RETAIN).build();

        // Only the action is matched here; parameters and region are covered by the first test.
        Template.fromStack(stack).hasResourceProperties("Custom::AWS", Map.of(
                "Create", Match.serializedJson(Match.objectLike(Map.of("action", "verifyEmailIdentity"))),
                "Delete", Match.absent()));
    }

    @Test
    void anEmailAddressIsRequired() {
        Stack stack = new Stack(new App(), "Stack");
        // build() fails with a NullPointerException naming the missing property.
        NullPointerException error = assertThrows(NullPointerException.class, () -> VerifySesEmailAddress.Builder.create(stack, "Verify").build());
        assertEquals("emailAddress is required", error.getMessage());
    }
}
