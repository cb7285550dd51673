export * from './verify-ses-email-address';
export * from './verify-ses-domain';
