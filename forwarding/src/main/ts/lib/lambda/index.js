'use strict';
// The Lambda handler of EmailForwardingRule: aws-lambda-ses-forwarder forwards the email that SES
// stored in S3, configured from the environment that the construct sets.
const forwarder = require('aws-lambda-ses-forwarder');

exports.handler = (event, context, callback, overrides) => {
  const env = process.env;
  forwarder.handler(event, context, callback, {
    ...overrides,
    config: {
      fromEmail: env.FROM_EMAIL,
      emailBucket: env.EMAIL_BUCKET,
      emailKeyPrefix: env.EMAIL_KEY_PREFIX,
      forwardMapping: JSON.parse(env.FORWARD_MAPPING),
    },
    log: env.ENABLE_LOGGING === 'false' ? () => {} : console.log,
  });
};
