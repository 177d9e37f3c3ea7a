package com.branelin.common.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.branelin.common.config.Constants;
import com.branelin.kaitu.AppTestSupport;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.moquette.broker.Server;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.android.service.MqttService;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

public class MQTTServiceTest extends AppTestSupport {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Boolean> connected = new ArrayList<>();
    private final List<String> received = new ArrayList<>();
    private IMqttToken subscribed;

    @Test
    public void callerGetsMessagesOfItsTopicAndNoConnectedWhileBrokerIsDown() throws Exception {
        String url = System.getProperty("kaitu.mqtt");
        assertEquals(url, Constants.MQTT_SERVER_URL); // never the broker address written in the code
        Properties config = new Properties();
        config.setProperty("host", "127.0.0.1");
        config.setProperty("port", String.valueOf(URI.create(url).getPort()));
        config.setProperty("persistence_enabled", "false");
        Server broker = new Server();
        broker.startServer(config);
        LiveEventBus.get(Constants.mqttIsConnected, Boolean.class).observeForever(connected::add);
        // Paho's own service, created and bound as the system does for MqttAndroidClient
        serve(Robolectric.buildService(MqttService.class).create().startCommand(0, 1).get(), MqttService.class);

        ServiceController<MQTTService> service = bindMqttService(new IMqttCallback() {
            @Override
            public void receivedMessage(MqttMessage message) {
                received.add(message.toString());
            }

            @Override
            public void setSubscribe(MqttAndroidClient client) {
                try {
                    subscribed = client.subscribe(Constants.equipmentShutdown, 1);
                } catch (MqttException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        assertTrue(idleUntil(() -> subscribed != null && subscribed.isComplete()));
        MqttClient publisher = new MqttClient(url, "publisher", new MemoryPersistence());
        publisher.connect();
        publisher.publish(Constants.equipmentShutdown, "device 7 off".getBytes(), 1, false);
        assertTrue(idleUntil(() -> !received.isEmpty()));
        assertEquals(Collections.singletonList("device 7 off"), received);
        assertEquals(Collections.singletonList(true), connected);
        assertEquals(url, MqttManager.getInstance(app).mMqttClient.getServerURI());

        publisher.disconnect();
        service.destroy();
        assertTrue(idleUntil(() -> broker.listConnectedClients().isEmpty()));
        broker.stopServer();
        connected.clear();
        bindMqttService(null);
        assertTrue(idleUntil(() -> !connected.isEmpty()));
        assertEquals(Collections.singletonList(false), connected);
    }

    /** Binds MQTTService the way a caller does, through MqttServiceConnection. */
    private ServiceController<MQTTService> bindMqttService(IMqttCallback callback) {
        ServiceController<MQTTService> controller = Robolectric.buildService(MQTTService.class).create();
        serve(controller.get(), MQTTService.class);
        MqttServiceConnection connection = new MqttServiceConnection();
        connection.setIMqttCallback(callback);
        app.bindService(new Intent(app, MQTTService.class), connection, Context.BIND_AUTO_CREATE);
        return controller;
    }

    private void serve(Service service, Class<? extends Service> type) {
        Intent intent = new Intent(app, type);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type), service.onBind(intent));
    }
}
