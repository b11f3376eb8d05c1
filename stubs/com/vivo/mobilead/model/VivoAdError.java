// Stand-in for one of the vivo ad SDK's error types: a code and a message.
package com.vivo.mobilead.model;

import com.vivo.ad.model.AdError;

public class VivoAdError extends AdError {
    public VivoAdError(int code, String message) {
        super(code, message);
    }
}
