/*
 * Drives the camera flash as a torch through the legacy Camera API. One shared instance owns the
 * open Camera and a torchOn flag. turnOnTorch opens the camera, sets torch flash mode and starts a
 * preview; turnOffTorch clears the mode, stops the preview and releases the camera. Each call
 * returns false without acting when the flag already matches the request.
 */
package com.lorvaria.switcher.switcher.handler;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import java.util.List;

public class CameraTorch {
  private static CameraTorch instance;
  private boolean torchOn;
  private Camera camera;

  public static CameraTorch getInstance() {
    if (instance == null) {
      synchronized (CameraTorch.class) {
        if (instance == null) {
          instance = new CameraTorch();
        }
      }
    }
    return instance;
  }

  public final boolean turnOnTorch() {
    if (!this.torchOn) {
      if (camera == null) {
        try {
          camera = Camera.open();
          // A SurfaceTexture not attached to any view gives the preview a target, so startPreview
          // can run with nothing on screen. If Camera.open throws, false is returned.
          camera.setPreviewTexture(new SurfaceTexture(0));
        } catch (Exception ignore) {
          return false;
        }
      }

      if (camera != null) {
        Camera.Parameters params = camera.getParameters();
        List<String> flashModes = params.getSupportedFlashModes();
        // If torch mode is unsupported, or the camera refuses it, the camera is released and false
        // is returned.
        if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
          params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
          try {
            camera.setParameters(params);
            camera.startPreview();
            this.torchOn = true;
            return true;
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        camera.release();
        camera = null;
      }
    }
    return false;
  }

  /**
   * If any step throws, the stack trace is printed, false is returned and torchOn stays true.
   */
  public final boolean turnOffTorch() {
    if (this.torchOn) {
      try {
        Camera.Parameters params = camera.getParameters();
        params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(params);
        camera.stopPreview();
        if (camera != null) {
          camera.release();
          camera = null;
        }
        this.torchOn = false;
        return true;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return false;
  }

  public static boolean hasFlashFeature(Context context) {
    return context.getPackageManager().hasSystemFeature("android.hardware.camera.flash");
  }

  public final boolean isTorchOn() {
    return this.torchOn;
  }
}
