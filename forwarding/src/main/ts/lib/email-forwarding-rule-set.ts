import { Bucket } from 'aws-cdk-lib/aws-s3';
import { IReceiptRuleSet, ReceiptRuleSet } from 'aws-cdk-lib/aws-ses';
import { Topic } from 'aws-cdk-lib/aws-sns';
import { AwsCustomResource, AwsCustomResourcePolicy, AwsSdkCall, PhysicalResourceId } from 'aws-cdk-lib/custom-resources';
import { VerifySesDomain, VerifySesEmailAddress } from '@seeebiii/ses-verify-identities';
import { Construct } from 'constructs';
import { EmailForwardingRule, EmailMapping } from './email-forwarding-rule';

export interface EmailForwardingProps {
  /**
   * The domain name for which emails are forwarded.
   */
  readonly domainName: string;
  /**
   * The prefix of the sender address of forwarded emails: `<fromPrefix>@<domainName>`.
   */
  readonly fromPrefix: string;
  /**
   * Which addresses of the domain are forwarded to which targets.
   */
  readonly emailMappings: EmailMapping[];
  /**
   * Whether SES verifies the domain, its hosted zone looked up by the domain name.
   *
   * @default false
   */
  readonly verifyDomain?: boolean;
  /**
   * Whether SES verifies each target email address of the mappings.
   *
   * @default false
   */
  readonly verifyTargetEmailAddresses?: boolean;
  /**
   * The S3 bucket that SES stores the received emails in.
   *
   * @default - a new bucket
   */
  readonly bucket?: Bucket;
  /**
   * The prefix of the S3 object keys of the stored emails.
   *
   * @default - no prefix
   */
  readonly bucketPrefix?: string;
  /**
   * The SNS topic for the notifications of the verified domain.
   *
   * @default - a new topic
   */
  readonly notificationTopic?: Topic;
  /**
   * Which notification types of the verified domain are published to the topic.
   *
   * @default ['Bounce', 'Complaint']
   */
  readonly notificationTypes?: string[];
}

export interface EmailForwardingRuleSetProps {
  /**
   * The forwarding of each domain.
   */
  readonly emailForwardingProps: EmailForwardingProps[];
  /**
   * An existing receipt rule set to add the rules to.
   *
   * @default - a new receipt rule set
   */
  readonly ruleSet?: IReceiptRuleSet;
  /**
   * The name of the new receipt rule set.
   *
   * @default - a name made by CloudFormation
   */
  readonly ruleSetName?: string;
  /**
   * Whether the rule set is made the active receipt rule set of SES.
   *
   * @default true
   */
  readonly enableRuleSet?: boolean;
}

/**
 * A receipt rule set with an EmailForwardingRule for each domain.
 */
export class EmailForwardingRuleSet extends Construct {
  /**
   * The receipt rule set that holds the rules.
   */
  public readonly ruleSet: IReceiptRuleSet;
  /**
   * The EmailForwardingRule of each domain, in the order of the props.
   */
  public readonly emailForwardingMappings: any[];

  constructor(parent: Construct, name: string, props: EmailForwardingRuleSetProps) {
    super(parent, name);
    this.ruleSet = props.ruleSet ?? new ReceiptRuleSet(this, 'ReceiptRuleSet', { receiptRuleSetName: props.ruleSetName });

    if (props.enableRuleSet ?? true) {
      const activate: AwsSdkCall = {
        service: 'SES',
        action: 'setActiveReceiptRuleSet',
        parameters: { RuleSetName: this.ruleSet.receiptRuleSetName },
        physicalResourceId: PhysicalResourceId.of('active-receipt-rule-set'),
      };
      new AwsCustomResource(this, 'EnableRuleSet', {
        onCreate: activate,
        onUpdate: activate,
        onDelete: { service: 'SES', action: 'setActiveReceiptRuleSet' },
        policy: AwsCustomResourcePolicy.fromSdkCalls({ resources: AwsCustomResourcePolicy.ANY_RESOURCE }),
      });
    }

    this.emailForwardingMappings = props.emailForwardingProps.map((forwarding) => {
      const domainName = forwarding.domainName;
      if (forwarding.verifyDomain) {
        new VerifySesDomain(this, `VerifyDomain-${domainName}`, {
          domainName,
          notificationTopic: forwarding.notificationTopic,
          notificationTypes: forwarding.notificationTypes,
        });
      }
      if (forwarding.verifyTargetEmailAddresses) {
        new Set(forwarding.emailMappings.flatMap((mapping) => mapping.targetEmails)).forEach((emailAddress) =>
          new VerifySesEmailAddress(this, `VerifyEmailAddress-${domainName}-${emailAddress}`, { emailAddress }));
      }
      return new EmailForwardingRule(this, `EmailForwardingRule-${domainName}`, {
        id: `${domainName}-rule`,
        ruleSet: this.ruleSet,
        domainName,
        fromPrefix: forwarding.fromPrefix,
        emailMapping: forwarding.emailMappings,
        bucket: forwarding.bucket,
        bucketPrefix: forwarding.bucketPrefix,
      });
    });
  }
}
