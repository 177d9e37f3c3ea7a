/*
 * Runs a single Paho MQTT client inside an Android Service, where onCreate builds the client and
 * its options and starts an asynchronous connect. A successful connect hands the client to the
 * registered IMqttCallback so it can subscribe, posts true on the mqttIsConnected event-bus key
 * and saves true in MMKV. A failed connect or a lost connection posts false. Arriving messages are
 * forwarded to the same callback, and completed publishes post their payload under
 * messageDelivered. Components bind to reach the service through CustomBinder, then set the
 * callback with setIGetMessageCallBack.
 */
package com.branelin.common.mqtt;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.branelin.common.AppGlobals;
import com.branelin.common.config.Constants;
import com.branelin.common.utils.LogUtil;
import com.branelin.common.utils.MMKVHelper;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class MQTTService extends Service {

    public MqttAndroidClient mMqttClient;

    public MqttConnectOptions options;

    /**
     * Set from outside after binding; every use is null-checked, and while it is null, subscribing
     * and message forwarding are skipped.
     */
    private IMqttCallback iMqttCallback;

    @Override
    public void onCreate() {
        super.onCreate();

        // The listener fields are assigned when the object is constructed, so they already exist
        // when connectMQTT uses them here.
        connectMQTT();

        LogUtil.i( " onCreate");

    }




    IMqttActionListener iMqttActionListener = new IMqttActionListener() {
        @Override
        public void onSuccess(IMqttToken asyncActionToken) {

            LogUtil.i("connect onSuccess");

            // Subscribing happens only if a callback was set before this connect finished; a
            // callback set later is not asked to subscribe for this connection.
            if (iMqttCallback!=null){
                iMqttCallback.setSubscribe(mMqttClient);
            }

            LiveEventBus.get("mqttIsConnected").post(true);

            MMKVHelper.getInstance().getMMKV().encode("mqttIsConnected",true);

        }

        @Override
        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {

            // Unlike connectionLost, this does not write false to MMKV, so the stored flag keeps
            // its previous value.
            LiveEventBus.get("mqttIsConnected").post(false);
        }
    };


    private void connectMQTT() {

        // The time-based suffix gives each new service instance a different client id, and the
        // broker keeps its non-clean session per id.
        String clientId = "huaxu-" + System.currentTimeMillis();
        //创建MQTT的客户端
        mMqttClient = new MqttAndroidClient(AppGlobals.getApplication(),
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

        //设置连接事件的监听器
        mMqttClient.setCallback(mqttCallbackExtended);
        //连接至MQTT服务器
        doClientConnection();

    }

    /**
     * 连接MQTT服务器
     */
    private void doClientConnection() {

        // A synchronous MqttException is only printed; no event is posted, so observers of
        // mqttIsConnected are not told.
        try {
            //连接至MQTT服务器
            mMqttClient.connect(options, null, iMqttActionListener);
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * mqtt的回调函数
     */
     MqttCallbackExtended mqttCallbackExtended = new MqttCallbackExtended() {

        @Override
        public void connectionLost(Throwable cause) {
            //connectionLost:连接丢失时回调函数
            LogUtil.i("connectionLost: ");

            LiveEventBus.get("mqttIsConnected").post(false);


            MMKVHelper.getInstance().getMMKV().encode("mqttIsConnected",false);


        }


        @Override
        public void messageArrived(String topic, MqttMessage message) throws Exception {
            //messageArrived : 消息到达
            LogUtil.i("messageArrived: " + message.toString());

            if (iMqttCallback!=null){
                iMqttCallback.receivedMessage(message);
            }
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {

            // publish后接收（iMqttActionListener）

            //若token.isComplete()为true，服务端成功接收消息
            LogUtil.i( token.isComplete() + "");

            if (token.isComplete()) {

                try {
                    // The payload of the delivered message, read as text, is what gets posted as
                    // the uuid.
                    String uuid = token.getMessage().toString();
                    LogUtil.i(uuid);

                    LiveEventBus.get(Constants.messageDelivered).post(uuid);

                } catch (MqttException e) {
                    e.printStackTrace();
                }
            }

        }



        /**
         * 重新连接回调
         * @param reconnect
         * @param serverURI
         */
        @Override
        public void connectComplete(boolean reconnect, String serverURI) {

            LogUtil.i("connectComplete: " + reconnect);
        }
    };

    public void setIGetMessageCallBack(IMqttCallback iMqttCallback){
        this.iMqttCallback = iMqttCallback;
    }


    public MQTTService() {
    }


    public class CustomBinder extends Binder {

        public MQTTService getService() {

            return MQTTService.this;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {

        // Each bind returns a new binder, but every binder's getService returns this same service.
        return new  CustomBinder();
    }



    @Override
    public boolean onUnbind(Intent intent) {

        // Releases the client's Android resources once all clients have unbound; the connection
        // itself is closed only in onDestroy.
        mMqttClient.unregisterResources();

        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {

        stopSelf();
        try {
            if (mMqttClient != null) {
                mMqttClient.disconnect();
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }



        super.onDestroy();
    }


}
