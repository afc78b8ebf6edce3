// Stand-in for Firebase Cloud Messaging's message class, which no registry here serves: it
// reaches no server and holds nothing.
package com.google.firebase.messaging;

public class RemoteMessage {
}
