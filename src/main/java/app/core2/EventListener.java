/*
 * Callback that receives a ToastSound value through onProgress.
 */
package app.core2;

import app.model2.ToastSound;

public interface EventListener
{

    void onProgress(ToastSound id);

}
