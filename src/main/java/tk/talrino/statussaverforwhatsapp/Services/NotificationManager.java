/*
 * Receives Firebase Cloud Messaging callbacks: incoming messages go only to the superclass
 * handler, and each new registration token is printed to standard output after a label.
 */
package tk.talrino.statussaverforwhatsapp.Services;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class NotificationManager extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        System.out.print("TOken");
        System.out.print(token);
    }
}
