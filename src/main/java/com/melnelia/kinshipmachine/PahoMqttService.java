/*
 * Keeps one MQTT connection per service instance, held in the static client that sendMessage also
 * publishes through. onCreate shows the foreground notification first, then builds the client, and
 * each completed connect, whether the first or an automatic reconnect, subscribes again to the
 * user's topic. onMessage decodes each incoming payload as UTF-8 JSON and posts an EventBus event
 * by type. Chat messages also go through the synchronized store into Hawk and may raise a
 * notification. onDestroy clears client, which ends the first-connect retry loop and makes later
 * sendMessage calls fail at once.
 */
package com.melnelia.kinshipmachine;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;
import com.library.activity.EventCenter;
import com.library.dto.EmptyDto;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.melnelia.kinshipmachine.api.MachineApi;
import com.melnelia.kinshipmachine.base.PgyApplication;
import com.melnelia.kinshipmachine.dto.ConversationParentDto;
import com.melnelia.kinshipmachine.dto.RedPointDto;
import com.orhanobut.hawk.Hawk;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The push service MainActivity starts: a foreground service connected to the MQTT broker (system
 * property kinship.mqttUrl, else the string mqtt_url) with the user's topic (Hawk APPUSERID) as
 * client id and subscription. A message is JSON {type, content{...}, nickname, from, time, id}:
 * 104 SOS (posts 5016), 105 notice (5019, content.content), 106 red points (5012 with the
 * RedPointDto in content, and 10004: 1 when manageRed), 107 location updated (10007), 108 reminders
 * changed (11); any other type (102 voice, 103 meme) is a chat message from "from", kept in Hawk
 * under "from-APPUSERID" and posted as 7001. Each message with an id is acknowledged.
 */
public class PahoMqttService extends Service {

    /**
     * Read through System.getProperty, so setting it before the service starts points the client
     * at another broker; when it is unset, the mqtt_url resource is used.
     */
    public static final String MQTT_URL_PROPERTY = "kinship.mqttUrl";
    /**
     * Id of the low-importance channel for the foreground notification; notify builds its sound
     * channels from it by adding a suffix.
     */
    private static final String CHANNEL = "400305";

    /**
     * destToken of the open conversation, "" when none.
     */
    public static String currentToken = "";
    /**
     * True while the screen is off (ScreenReceiver).
     */
    public static boolean isNotification;
    /**
     * Static so sendMessage can publish without a service reference; null until onCreate builds
     * it, when no user topic is stored, and after onDestroy.
     */
    private static MqttAsyncClient client;

    /**
     * Used only for type 106, to turn the content object into a RedPointDto.
     */
    private final Gson gson = new Gson();

    @Override
    public void onCreate() {
        super.onCreate();
        // Notification channels exist only from Android 8 on; earlier versions ignore the
        // builder's channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        // startForeground comes before the early return below, so the notification is shown even
        // when no user is signed in and no client is made.
        startForeground(1, new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(R.drawable.default_header)
                .setContentTitle(getString(R.string.app_name))
                .build());
        // With no stored topic, the service keeps running with no connection, and sendMessage then
        // reports failure.
        String topic = Hawk.get(Contanst.APPUSERID);
        if (topic == null) {
            return;
        }
        String url = System.getProperty(MQTT_URL_PROPERTY, getString(R.string.mqtt_url));
        try {
            // MemoryPersistence keeps in-flight QoS 1 state in memory only, so that state is lost
            // if the process dies.
            MqttAsyncClient mqtt = new MqttAsyncClient(url, topic, new MemoryPersistence());
            // Set before connecting so that the retry loop's client == mqtt check and sendMessage
            // see this instance.
            client = mqtt;
            mqtt.setCallback(new MqttCallbackExtended() {
                @Override
                public void connectComplete(boolean reconnect, String serverURI) {
                    try {
                        // Subscribing here rather than once after the first connect renews the
                        // subscription after every automatic reconnect, since the default clean
                        // session drops it on the broker.
                        mqtt.subscribe(topic, 1);
                    } catch (MqttException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void connectionLost(Throwable cause) {
                }

                @Override
                public void messageArrived(String t, MqttMessage message) {
                    try {
                        // A payload that is not a JSON object is logged and dropped, and it is
                        // never acknowledged because its id is never read.
                        onMessage(new JSONObject(new String(message.getPayload(), StandardCharsets.UTF_8)));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                }
            });
            MqttConnectOptions options = new MqttConnectOptions();
            // Automatic reconnect only covers connections that are lost; a first connect that
            // fails is retried by connect itself.
            options.setAutomaticReconnect(true);
            connect(mqtt, options);
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Automatic reconnect only follows a connection that was made once, so a first connect that
     * fails is tried again until it succeeds or the service is destroyed.
     */
    private static void connect(MqttAsyncClient mqtt, MqttConnectOptions options) throws MqttException {
        mqtt.connect(options, null, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken token) {
            }

            @Override
            public void onFailure(IMqttToken token, Throwable e) {
                // The 2000 ms pause runs on a thread of its own, so the failure callback returns
                // at once.
                new Thread(() -> {
                    try {
                        Thread.sleep(2000);
                        // Retries only while this client is still the service's client; onDestroy
                        // sets client to null, so a pending retry stops there instead of reopening
                        // a closed client.
                        if (client == mqtt) {
                            connect(mqtt, options);
                        }
                    } catch (InterruptedException | MqttException retry) {
                        retry.printStackTrace();
                    }
                }).start();
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY lets the system recreate the service after killing it, which runs onCreate
        // again with a fresh client.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (client != null) {
            try {
                // Quiesce time 0 ms and disconnect timeout 1000 ms; a failure in either call is
                // logged, and client is still set to null below.
                client.disconnectForcibly(0, 1000);
                client.close();
            } catch (MqttException e) {
                e.printStackTrace();
            }
            client = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void onMessage(JSONObject json) {
        // A missing content object becomes an empty one, so each case below reads "" or defaults
        // instead of failing on null.
        JSONObject content = json.optJSONObject("content");
        if (content == null) {
            content = new JSONObject();
        }
        // optInt gives 0 when type is absent or not a number, so such a message falls through to
        // the chat branch.
        switch (json.optInt("type")) {
            case 104:
                EventBus.getDefault().post(new EventCenter(5016));
                break;
            case 105:
                EventBus.getDefault().post(new EventCenter(5019, content.optString("content")));
                break;
            case 106:
                // An empty content still yields a RedPointDto built from {}, so both events are
                // posted.
                RedPointDto red = gson.fromJson(content.toString(), RedPointDto.class);
                EventBus.getDefault().post(new EventCenter(5012, red));
                // The same DTO is posted twice: whole under 5012, and as a 1 or 0 flag under
                // 10004.
                EventBus.getDefault().post(new EventCenter(10004, red.isManageRed() ? 1 : 0));
                break;
            case 107:
                EventBus.getDefault().post(new EventCenter(10007));
                break;
            case 108:
                EventBus.getDefault().post(new EventCenter(11));
                break;
            default:
                onChat(json, content);
                break;
        }
        // Acknowledges after handling, for every type including chat; both success and failure are
        // ignored, so a failed acknowledgement is not retried here.
        if (json.has("id")) {
            Http.http.createApi(MachineApi.class).msgRecivedBack(json.optString("id"))
                    .subscribe(new RequestCallBack<EmptyDto>() {
                        @Override
                        public void success(EmptyDto data) {
                        }

                        @Override
                        public void fail(int code, String msg) {
                        }
                    });
        }
    }

    private void onChat(JSONObject json, JSONObject content) {
        String from = json.optString("from");
        // length is null, not "", when content has none.
        ConversationParentDto.ConversationDto dto = new ConversationParentDto.ConversationDto(content.optString("content"),
                json.optInt("type"), content.optString("length", null), json.optString("time"),
                ConversationParentDto.ConversationDto.MessageType.Receive);
        dto.setFrom(from);
        // The open conversation on a lit screen reads the message at once.
        boolean read = from.equals(currentToken) && !isNotification;
        // Example: when currentToken equals from and the screen is on, read is true and notRead
        // stays the same; otherwise notRead grows by one.
        store(from, dto, !read);
        // Posted after storing, so a listener that reloads the conversation from Hawk already
        // finds this message.
        EventBus.getDefault().post(new EventCenter(7001, dto));
        // Notifies only when new-message tips are on (default true), the sender is not in
        // muted_topics, and either the screen is off or no screen of the app is started.
        if (Hawk.get("is_open_new_msg_tip", true) && !Hawk.get("muted_topics", new ArrayList<String>()).contains(from)
                && (isNotification || !PgyApplication.getInstance().isForeground())) {
            notify(json.optString("nickname"));
        }
    }

    /**
     * Appends dto to the conversation with topic, kept in Hawk as ConversationActivity reads it.
     */
    private static synchronized void store(String topic, ConversationParentDto.ConversationDto dto, boolean unread) {
        // Example: topic t1 and user u9 give the key t1-u9. Received messages use the sender as
        // topic and sent ones use friendTopic, so both land in one conversation when these are
        // equal.
        String key = topic + "-" + Hawk.get(Contanst.APPUSERID);
        // An unknown key yields a new ConversationParentDto, whose list may be null and is then
        // created below.
        ConversationParentDto parent = Hawk.get(key, new ConversationParentDto());
        if (parent.getList() == null) {
            parent.setList(new ArrayList<>());
        }
        parent.getList().add(dto);
        // The last time follows the message appended last, not the largest time.
        parent.setLaseTime(dto.getTime());
        if (unread) {
            parent.setNotRead(parent.getNotRead() + 1);
        }
        // The whole conversation is written back. static synchronized stops a store from the MQTT
        // callback and one from a send callback from both reading the same old list and losing an
        // append.
        Hawk.put(key, parent);
    }

    private void notify(String nickname) {
        // These are Notification bit flags: DEFAULT_SOUND is 1 and DEFAULT_VIBRATE is 2, so
        // defaults ranges from 0 to 3.
        int defaults = 0;
        if (Hawk.get("is_open_voice", true)) {
            defaults |= Notification.DEFAULT_SOUND;
        }
        if (Hawk.get("is_open_vibrate", true)) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        String channel = CHANNEL;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8 on, the channel (not the defaults) sounds and vibrates: one per choice.
            channel = CHANNEL + "-" + defaults;
            // Example: sound on and vibrate off give defaults 1 and channel id CHANNEL-1. An app
            // cannot change a channel's sound or vibration once the channel exists, so each
            // combination gets its own channel.
            NotificationChannel c = new NotificationChannel(channel, getString(R.string.new_message), NotificationManager.IMPORTANCE_DEFAULT);
            // A new channel plays sound by default, so the sound is removed explicitly when it is
            // switched off.
            if ((defaults & Notification.DEFAULT_SOUND) == 0) c.setSound(null, null);
            c.enableVibration((defaults & Notification.DEFAULT_VIBRATE) != 0);
            getSystemService(NotificationManager.class).createNotificationChannel(c);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channel)
                .setSmallIcon(R.drawable.default_header)
                .setContentTitle(nickname)
                .setContentText(getString(R.string.new_message))
                .setDefaults(defaults)
                .setAutoCancel(true);
        // A tap opens the app's launch screen when the package has one; otherwise the notification
        // has no content intent.
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(this, 0, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        // The fixed id 2, apart from the foreground notification's 1, makes each new message
        // replace the previous notification instead of adding another.
        NotificationManagerCompat.from(this).notify(2, builder.build());
    }

    /**
     * Publishes json to the open conversation's topic (Hawk friendTopic) and, once the broker has
     * it, keeps dto in that conversation; the callback may run off the main thread.
     */
    public static void sendMessage(Context ctx, ConversationParentDto.ConversationDto dto, String json, onMessageSend callback) {
        String topic = Hawk.get("friendTopic");
        // Fails at once, on the caller's thread, when there is no client, the client is not
        // connected, or no friendTopic is stored.
        if (client == null || !client.isConnected() || topic == null) {
            callback.onFailed();
            return;
        }
        try {
            // QoS 1 and not retained; at QoS 1, onSuccess fires once the broker has acknowledged
            // the publish.
            client.publish(topic, json.getBytes(StandardCharsets.UTF_8), 1, false, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    // Sent messages are stored as read, since unread is false.
                    store(topic, dto, false);
                    callback.onSend();
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    callback.onFailed();
                }
            });
        } catch (MqttException e) {
            // A refusal thrown by publish itself, such as too many messages in flight, also ends
            // in onFailed.
            callback.onFailed();
        }
    }

    /**
     * Each sendMessage call ends in exactly one of these two methods.
     */
    public interface onMessageSend {
        void onSend();

        void onFailed();
    }
}
