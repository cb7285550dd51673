export * from './email-forwarding-rule';
export * from './email-forwarding-rule-set';
