// Stands in for the app's Realtime Database server, which can't be had here: npm's firebase-server
// serves an empty database on this machine at the host:port of adsimp.Banner, under that same name,
// since the client reconnects to the name the server gives in its handshake.
const FirebaseServer = require('firebase-server');

new FirebaseServer({port: 5000, address: '127.0.0.1'}, 'localhost:5000', {});
process.on('SIGTERM', () => process.exit(0));
