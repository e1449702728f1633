// Stand-in for ML Kit's model download conditions (not served): nothing is downloaded, so it holds nothing.
package com.google.mlkit.common.model

class DownloadConditions private constructor() {
    /**
     * The library's Builder also has requireWifi, requireCharging and requireDeviceIdle, which are
     * absent here.
     */
    class Builder {
        fun build(): DownloadConditions = DownloadConditions()
    }
}
