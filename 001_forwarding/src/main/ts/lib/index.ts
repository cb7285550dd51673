export * from './email-forwarding-rule';
