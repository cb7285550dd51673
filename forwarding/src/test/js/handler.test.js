'use strict';
const { test } = require('node:test');
const assert = require('node:assert');
const { handler } = require('../../main/ts/lib/lambda/index.js');

const mail = 'From: Jane Roe <jane@elsewhere.org>\r\nTo: info@example.org\r\nSubject: Hello\r\n\r\nHi there\r\n';
const event = {
  Records: [{
    eventSource: 'aws:ses',
    eventVersion: '1.0',
    ses: { mail: { messageId: 'message-1' }, receipt: { recipients: ['info@example.org'] } },
  }],
};

// Calls the handler as the forwarding rule's function with stand-in S3 and SES clients; resolves
// with the keys read from S3 and the emails sent through SES.
function forward(t, enableLogging) {
  Object.assign(process.env, {
    FROM_EMAIL: 'noreply@example.org',
    EMAIL_BUCKET: 'mail-bucket',
    EMAIL_KEY_PREFIX: 'inbox/',
    FORWARD_MAPPING: JSON.stringify({ 'info@example.org': ['john@example.com', 'jane@example.com'] }),
    ENABLE_LOGGING: enableLogging,
  });
  const read = [];
  const sent = [];
  const s3 = {
    send(command, callback) {
      read.push(command.input.Key);
      callback(null, { Body: { transformToString: async () => mail } });
    },
  };
  const ses = {
    send(command, callback) {
      sent.push(command.input);
      callback(null, {});
    },
  };
  const log = t.mock.method(console, 'log', () => {});
  return new Promise((resolve, reject) => handler(event, {}, (error) => {
    log.mock.restore();
    return error ? reject(error) : resolve({ read, sent, logged: log.mock.callCount() });
  }, { s3, ses }));
}

test('forwards the stored email of a mapped address to its targets from fromEmail', async (t) => {
  const { read, sent, logged } = await forward(t, 'true');

  assert.deepStrictEqual(read, ['inbox/message-1', 'inbox/message-1']);
  assert.strictEqual(sent.length, 1);
  assert.deepStrictEqual(sent[0].Destination.ToAddresses, ['john@example.com', 'jane@example.com']);
  const raw = Buffer.from(sent[0].Content.Raw.Data).toString();
  assert.match(raw, /^From: Jane Roe <noreply@example\.org>$/m);
  assert.match(raw, /Hi there/);
  assert.ok(logged > 0);
});

test('prints nothing with logging turned off', async (t) => {
  const { sent, logged } = await forward(t, 'false');

  assert.strictEqual(sent.length, 1);
  assert.strictEqual(logged, 0);
});
