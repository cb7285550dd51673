/*
 * Builds one example stack that uses each construct of the library: two email-address
 * verifications, a domain verification with records in a given hosted zone, a single forwarding
 * rule in a rule set created here, and an EmailForwardingRuleSet covering two further domains.
 * main creates the App with an absolute output directory, adds the constructs to the stack and
 * ends with app.synth(), which writes the template to cdk.out.
 */
package de.pridetix.cdk.ses.example;

import java.nio.file.Path;
import java.util.List;

import de.pridetix.cdk.ses.email.forwarding.EmailForwardingProps;
import de.pridetix.cdk.ses.email.forwarding.EmailForwardingRule;
import de.pridetix.cdk.ses.email.forwarding.EmailForwardingRuleSet;
import de.pridetix.cdk.ses.email.forwarding.EmailMapping;
import de.pridetix.cdk.ses.verify.constructs.VerifySesDomain;
import de.pridetix.cdk.ses.verify.constructs.VerifySesEmailAddress;
import software.amazon.awscdk.App;
import software.amazon.awscdk.Environment;
import software.amazon.awscdk.Stack;
import software.amazon.awscdk.StackProps;
import software.amazon.awscdk.services.ses.ReceiptRuleSet;

/**
 * Example CDK app using the constructs of this library; synthesizes its stack into cdk.out/.
 */
public final class ExampleApp {
    public static void main(final String[] args) {
        // The relative path is resolved against the working directory the app is started from.
        App app = App.Builder.create().outdir(Path.of("cdk.out").toAbsolutePath().toString()).build();
        // A fixed account and region are needed: the domain verification builds a region-specific
        // MX record and verifyDomain in the rule set looks up a hosted zone by name.
        Stack stack = new Stack(app, "SesExampleStack", StackProps.builder()
                .env(Environment.builder().account("123456789012").region("eu-west-1").build())
                .build());

        // Each address needs its own construct id, since ids must be unique within the stack.
        VerifySesEmailAddress.Builder.create(stack, "VerifyJohn").emailAddress("john.doe@example.org").build();
        VerifySesEmailAddress.Builder.create(stack, "VerifyJane").emailAddress("jane.doe@example.org").build();
        VerifySesDomain.Builder.create(stack, "VerifyDomain").domainName("example.org").hostedZoneId("Z0123456789EXAMPLE").build();
        EmailForwardingRule.Builder.create(stack, "ForwardingRule")
                .ruleSet(new ReceiptRuleSet(stack, "ForwardingRuleSet"))
                .id("example-org")
                .domainName("example.org")
                .fromPrefix("noreply")
                .emailMapping(List.of(EmailMapping.builder().receivePrefix("info").targetEmails(List.of("john.doe@example.org")).build()))
                .bucketPrefix("inbox/")
                .build();
        // The first entry maps a receive prefix and also verifies its domain and target addresses;
        // the second maps a full receive address and verifies nothing.
        EmailForwardingRuleSet.Builder.create(stack, "Forwarding")
                .ruleSetName("forwarding-rule-set")
                .emailForwardingProps(List.of(
                        EmailForwardingProps.builder()
                                .domainName("example.net")
                                .fromPrefix("noreply")
                                .emailMappings(List.of(EmailMapping.builder().receivePrefix("hello").targetEmails(List.of("mary.major@example.org")).build()))
                                .verifyDomain(true)
                                .verifyTargetEmailAddresses(true)
                                .build(),
                        EmailForwardingProps.builder()
                                .domainName("example.com")
                                .fromPrefix("noreply")
                                .emailMappings(List.of(EmailMapping.builder().receiveEmail("sales@example.com").targetEmails(List.of("john.doe@example.org")).build()))
                                .build()))
                .build();

        // Without synth nothing is written to the output directory.
        app.synth();
    }
}
