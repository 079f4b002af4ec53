/*
 * Single operation for stopping a pending or running request.
 */
package app.request;

/**
 * 请求取消接口
 */

public interface Cancelable {

    void cancel();
}
