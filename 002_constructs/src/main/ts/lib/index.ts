export * from './verify-ses-email-address';
