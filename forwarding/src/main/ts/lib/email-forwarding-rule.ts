import * as path from 'path';
import { Duration } from 'aws-cdk-lib';
import { PolicyStatement } from 'aws-cdk-lib/aws-iam';
import * as lambda from 'aws-cdk-lib/aws-lambda';
import { Bucket } from 'aws-cdk-lib/aws-s3';
import { IReceiptRuleSet } from 'aws-cdk-lib/aws-ses';
import { Lambda, LambdaInvocationType, S3 } from 'aws-cdk-lib/aws-ses-actions';
import { Construct } from 'constructs';

/**
 * Defines a mapping between a receiving email address or prefix and one or more target email addresses.
 */
export interface EmailMapping {
  /**
   * The full email address to be received.
   *
   * @default - receivePrefix at the domain
   */
  readonly receiveEmail?: string;
  /**
   * The receive prefix of an email address.
   *
   * @default - none, receiveEmail is used
   */
  readonly receivePrefix?: string;
  /**
   * The target email addresses to which the emails are to be forwarded.
   */
  readonly targetEmails: string[];
}

export interface EmailForwardingRuleProps {
  /**
   * The ID and name of the receipt rule.
   */
  readonly id: string;
  /**
   * The SES rule set to add the receipt rule to.
   */
  readonly ruleSet: IReceiptRuleSet;
  /**
   * The email domain, which should be used to forward emails.
   */
  readonly domainName: string;
  /**
   * The sender name prefix used for forwarded emails: they come from `<fromPrefix>@<domainName>`.
   */
  readonly fromPrefix: string;
  /**
   * Each email mapping defines from which mailbox emails should be forwarded to which target.
   */
  readonly emailMapping: EmailMapping[];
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
   * Whether the Lambda function logs what it does.
   *
   * @default true
   */
  readonly enableLambdaLogging?: boolean;
}

/**
 * A receipt rule that stores the received emails in S3 and has a Lambda function forward them.
 */
export class EmailForwardingRule extends Construct {
  constructor(parent: Construct, name: string, props: EmailForwardingRuleProps) {
    super(parent, name);
    const bucket = props.bucket ?? new Bucket(this, 'EmailBucket');
    const keyPrefix = props.bucketPrefix ?? '';
    const receiveEmail = (mapping: EmailMapping) => mapping.receiveEmail ?? `${mapping.receivePrefix}@${props.domainName}`;
    const forwardMapping: { [email: string]: string[] } = {};
    props.emailMapping.forEach((mapping) => (forwardMapping[receiveEmail(mapping).toLowerCase()] ??= []).push(...mapping.targetEmails));

    const forwarder = new lambda.Function(this, 'EmailForwardingFunction', {
      runtime: lambda.Runtime.NODEJS_22_X,
      handler: 'index.handler',
      code: lambda.Code.fromAsset(path.join(__dirname, 'lambda')),
      timeout: Duration.seconds(30),
      environment: {
        FROM_EMAIL: `${props.fromPrefix}@${props.domainName}`,
        EMAIL_BUCKET: bucket.bucketName,
        EMAIL_KEY_PREFIX: keyPrefix,
        FORWARD_MAPPING: JSON.stringify(forwardMapping),
        ENABLE_LOGGING: String(props.enableLambdaLogging ?? true),
      },
    });
    bucket.grantReadWrite(forwarder, `${keyPrefix}*`);
    forwarder.addToRolePolicy(new PolicyStatement({ actions: ['ses:SendRawEmail'], resources: ['*'] }));

    props.ruleSet.addRule(props.id, {
      receiptRuleName: props.id,
      enabled: true,
      recipients: props.emailMapping.map(receiveEmail),
      actions: [
        new S3({ bucket, objectKeyPrefix: props.bucketPrefix }),
        new Lambda({ function: forwarder, invocationType: LambdaInvocationType.EVENT }),
      ],
    });
  }
}
