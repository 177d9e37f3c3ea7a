/*
 * Hooks that MQTTService calls to subscribe once connected and to hand over each arriving message.
 */
package com.branelin.common.mqtt;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public interface IMqttCallback {

    void receivedMessage(MqttMessage message);

    void setSubscribe(MqttAndroidClient mMqttClient);
}
