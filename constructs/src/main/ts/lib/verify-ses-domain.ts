import { RemovalPolicy, Stack } from 'aws-cdk-lib';
import { CnameRecord, HostedZone, IHostedZone, MxRecord, TxtRecord } from 'aws-cdk-lib/aws-route53';
import { ITopic, Topic } from 'aws-cdk-lib/aws-sns';
import { AwsCustomResource, AwsCustomResourcePolicy, AwsSdkCall, PhysicalResourceId } from 'aws-cdk-lib/custom-resources';
import { Construct } from 'constructs';

/**
 * Props of VerifySesDomain.
 *
 * @struct
 */
export interface IVerifySesDomainProps {
  /**
   * The domain name to register in SES.
   */
  readonly domainName: string;
  /**
   * The hosted zone id to identify a Route53 hosted zone.
   *
   * @default - the hosted zone is looked up by hostedZoneName
   */
  readonly hostedZoneId?: string;
  /**
   * The hosted zone name to identify a Route53 hosted zone.
   *
   * @default - the domain name
   */
  readonly hostedZoneName?: string;
  /**
   * TRUE if TXT record should be added to the hosted zone.
   *
   * @default true
   */
  readonly addTxtRecord?: boolean;
  /**
   * TRUE if MX record should be added to the hosted zone.
   *
   * @default true
   */
  readonly addMxRecord?: boolean;
  /**
   * Whether to add DKIM records (= CNAME record in Route53) to the domain name.
   *
   * @default true
   */
  readonly addDkimRecords?: boolean;
  /**
   * An existing SNS topic to use for subscribing.
   *
   * @default - a new SNS topic
   */
  readonly notificationTopic?: ITopic;
  /**
   * Which notification types to publish to SNS topic.
   *
   * @default ['Bounce', 'Complaint']
   */
  readonly notificationTypes?: string[];
  /**
   * RemovalPolicy of this identity.
   *
   * @default - the identity is deleted from SES with the stack
   */
  readonly removalPolicy?: RemovalPolicy;
}

/**
 * Has SES verify a domain and adds the records that SES needs to its Route53 hosted zone.
 */
export class VerifySesDomain extends Construct {
  /**
   * The SNS topic that SES publishes the domain's notifications to.
   */
  public readonly notificationTopic: ITopic;

  constructor(parent: Construct, name: string, props: IVerifySesDomainProps) {
    super(parent, name);
    const domainName = props.domainName;
    const zone = this.hostedZone(props);
    const policy = AwsCustomResourcePolicy.fromSdkCalls({ resources: AwsCustomResourcePolicy.ANY_RESOURCE });

    const verifyDomain: AwsSdkCall = {
      service: 'SES',
      action: 'verifyDomainIdentity',
      parameters: { Domain: domainName },
      physicalResourceId: PhysicalResourceId.fromResponse('VerificationToken'),
    };
    const domainIdentity = new AwsCustomResource(this, 'VerifyDomainIdentity', {
      onCreate: verifyDomain,
      onUpdate: verifyDomain,
      onDelete: props.removalPolicy === RemovalPolicy.RETAIN ? undefined : {
        service: 'SES',
        action: 'deleteIdentity',
        parameters: { Identity: domainName },
      },
      policy,
    });

    if (props.addTxtRecord ?? true) {
      new TxtRecord(this, 'SesVerificationRecord', {
        zone,
        recordName: `_amazonses.${domainName}`,
        values: [domainIdentity.getResponseField('VerificationToken')],
      });
    }

    if (props.addMxRecord ?? true) {
      new MxRecord(this, 'SesMxRecord', {
        zone,
        recordName: domainName,
        values: [{ priority: 10, hostName: `inbound-smtp.${Stack.of(this).region}.amazonaws.com` }],
      });
    }

    if (props.addDkimRecords ?? true) {
      const verifyDkim: AwsSdkCall = {
        service: 'SES',
        action: 'verifyDomainDkim',
        parameters: { Domain: domainName },
        physicalResourceId: PhysicalResourceId.of(`${domainName}-verify-dkim`),
      };
      const dkim = new AwsCustomResource(this, 'VerifyDomainDkim', { onCreate: verifyDkim, onUpdate: verifyDkim, policy });
      [0, 1, 2].forEach((index) => {
        const token = dkim.getResponseField(`DkimTokens.${index}`);
        new CnameRecord(this, `SesDkimVerificationRecord${index}`, {
          zone,
          recordName: `${token}._domainkey.${domainName}`,
          domainName: `${token}.dkim.amazonses.com`,
        });
      });
    }

    this.notificationTopic = props.notificationTopic ?? new Topic(this, 'SesNotificationTopic');
    for (const notificationType of props.notificationTypes ?? ['Bounce', 'Complaint']) {
      const setTopic: AwsSdkCall = {
        service: 'SES',
        action: 'setIdentityNotificationTopic',
        parameters: { Identity: domainName, NotificationType: notificationType, SnsTopic: this.notificationTopic.topicArn },
        physicalResourceId: PhysicalResourceId.of(`${domainName}-set-${notificationType}-topic`),
      };
      new AwsCustomResource(this, `Add${notificationType}Topic`, { onCreate: setTopic, onUpdate: setTopic, policy })
        .node.addDependency(domainIdentity);
    }
  }

  private hostedZone(props: IVerifySesDomainProps): IHostedZone {
    const zoneName = props.hostedZoneName ?? props.domainName;
    return props.hostedZoneId
      ? HostedZone.fromHostedZoneAttributes(this, 'HostedZone', { hostedZoneId: props.hostedZoneId, zoneName })
      : HostedZone.fromLookup(this, 'HostedZone', { domainName: zoneName });
  }
}
