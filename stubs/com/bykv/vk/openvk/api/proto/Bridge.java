// Plain stand-in for the Pangle (CSJ) SDK's Bridge (com.bykv.vk.openvk.api.proto): it only lets the app's code run;
// a Bridge answers one value by key.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {

    <T> T call(int key, Object args, Class<T> type);
}
