/*
 * Lazily creates one shared object that holds a Paho client and connect options set up like
 * MQTTService's, with a kaitu- client id prefix. It never calls connect or sets a callback, so
 * callers must do both through the public mMqttClient and options.
 */
package com.branelin.common.mqtt;

import android.content.Context;

import com.branelin.common.config.Constants;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;

public class MqttManager {




    public MqttAndroidClient mMqttClient;

    public MqttConnectOptions options;

    private Context context;



    private static MqttManager instance;

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static MqttManager getInstance(Context context) {

        if (instance == null) {
            synchronized (MqttManager.class) {
                instance = new MqttManager(context);
            }
        }

        return instance;
    }

    private MqttManager(Context context) {

        // The application context is kept because the instance lives in a static field for the
        // whole process.
        this.context = context.getApplicationContext();

        connectMQTT();

    }



    private void connectMQTT() {

        String clientId = "kaitu-" + System.currentTimeMillis();

        //创建MQTT的客户端
        mMqttClient = new MqttAndroidClient(context,
                Constants.MQTT_SERVER_URL,clientId);

        //初始化Option对象
        options = new MqttConnectOptions();
        //断开后，是否自动连接
        options.setAutomaticReconnect(true);
        //是否清空客户端的连接记录。若为true，则断开后，broker将自动清除该客户端连接信息
        options.setCleanSession(false);
        //设置连接的超时时间，单位：秒。执行连接操作后，等待与服务器建立TCP/IP连接的最长时间。默认为30。
        //0 代表不超时，即一直等待直到 TCP/IP 连接成功或失败
        options.setConnectionTimeout(15);
        //心跳包发送间隔，单位：秒。表示 MQTT 客户端在设置的固定时间间隔内向服务器发送心跳包。默认值为 60。
        // 设置为 0 则表示不发送心跳包
        options.setKeepAliveInterval(15);
        //设置服务器连接的用户名
        options.setUserName("YOUR_MQTT_USERNAME");
        //将密码转换为字符数组
        String pass = "YOUR_MQTT_PASSWORD";
        //设置密码
        options.setPassword(pass.toCharArray());

    }




}
