/*
 * Binds a caller to MQTTService. When the binding completes, it takes the service from
 * CustomBinder and passes it the stored IMqttCallback, so setIMqttCallback must run before that.
 * getMqttService returns null until then.
 */
package com.branelin.common.mqtt;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class MqttServiceConnection implements ServiceConnection {

    private MQTTService mqttService;

    private IMqttCallback iMqttCallback;


    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {

        mqttService = ((MQTTService.CustomBinder) service).getService();
        mqttService.setIGetMessageCallBack(iMqttCallback);

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }

    public MQTTService getMqttService() {
        return mqttService;
    }

    public void setIMqttCallback(IMqttCallback iMqttCallback){
        this.iMqttCallback = iMqttCallback;
    }

}
