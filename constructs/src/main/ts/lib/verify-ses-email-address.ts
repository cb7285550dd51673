import { RemovalPolicy } from 'aws-cdk-lib';
import { AwsCustomResource, AwsCustomResourcePolicy, PhysicalResourceId } from 'aws-cdk-lib/custom-resources';
import { Construct } from 'constructs';

/**
 * Props of VerifySesEmailAddress.
 *
 * @struct
 */
export interface IVerifySesEmailAddressProps {
  /**
   * The email address to register in SES.
   */
  readonly emailAddress: string;
  /**
   * Region where to verify the email address.
   *
   * @default - the region of the stack
   */
  readonly region?: string;
  /**
   * RemovalPolicy of this identity.
   *
   * @default - the identity is deleted from SES with the stack
   */
  readonly removalPolicy?: RemovalPolicy;
}

/**
 * Has SES verify an email address: SES sends a verification link to it.
 */
export class VerifySesEmailAddress extends Construct {
  constructor(parent: Construct, name: string, props: IVerifySesEmailAddressProps) {
    super(parent, name);
    const emailAddress = props.emailAddress;
    const verify = {
      service: 'SES',
      action: 'verifyEmailIdentity',
      parameters: { EmailAddress: emailAddress },
      physicalResourceId: PhysicalResourceId.of('verify-' + emailAddress),
      region: props.region,
    };
    new AwsCustomResource(this, 'VerifyEmailIdentity', {
      onCreate: verify,
      onUpdate: verify,
      onDelete: props.removalPolicy === RemovalPolicy.RETAIN ? undefined : {
        service: 'SES',
        action: 'deleteIdentity',
        parameters: { Identity: emailAddress },
        region: props.region,
      },
      policy: AwsCustomResourcePolicy.fromSdkCalls({ resources: AwsCustomResourcePolicy.ANY_RESOURCE }),
    });
  }
}
