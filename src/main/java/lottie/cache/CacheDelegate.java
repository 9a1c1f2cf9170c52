/*
 * Wraps one untyped target and serves many unrelated interfaces by casting that target to whatever
 * type each method needs, so an instance supports only the methods that match what it holds, and
 * any other call fails at the cast. For the network cache, writeCacheFile names a temporary file
 * with buildCacheFileName, gets the directory from getNetworkCacheDir, which needs a MultiCallback
 * target holding a Context, and then streams the input there.
 */
package lottie.cache;

import app.dispatch.MultiCallback;

import util.StringUtils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import webkit.compat.RequestInterceptor;

import com.airbnb.lottie.network.FileExtension;

import cf.y_2;

import com.google.android.gms.internal.measurement.ld_2;

import ui.components.b1_2;

import e9.r_2;

import ff.g5_2;
import ff.k4_2;
import ff.l5_2;
import ff.m4_2;
import ff.q8_2;
import ff.s7_2;
import ff.t5_2;
import ff.x8_2;

import ie.m_2;

import io.flutter.plugins.googlemaps.c0_2;
import io.sentry.v1_2;
import io.sentry.w1_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.chromium.support_lib_boundary.ServiceWorkerClientBoundaryInterface;

import rg.i_2;
import rg.o_2;

import v8.h_2;

import x8.w_2;

public final class CacheDelegate implements ServiceWorkerClientBoundaryInterface, j9.c_2, x8_2, sg.c_2, zh.a_2, c0_2, w1_2 {

    /**
     * Shared by every method, its runtime type decides which methods can be called; the int
     * constructor picks it by variant.
     */
    public Object target;

    public CacheDelegate(Object target){
        this.target = target;
    }
    
    public static String buildCacheFileName(String url, FileExtension extension,
                                        boolean tempFile) {

      String extensionString = extension.extension;
      if (tempFile) {
    extensionString = StringUtils.concat(".temp", extensionString);
      }
      String baseName = url.replaceAll("\\W+", "");
      // Budget for the base part is 250 minus 6 and 2 minus the extension length: a 5-character
      // extension gives 237, or 232 once '.temp' is added.
      final int MAX_FILE_NAME_LENGTH = 250;
      final int ALLOWED_GENERATED_FILE_NAME_LENGTH =
    MAX_FILE_NAME_LENGTH - 6
        - 2
        - extensionString.length();
      // Names that are too long are replaced by their MD5 hash.
      if (baseName.length() > ALLOWED_GENERATED_FILE_NAME_LENGTH) {
    MessageDigest messageDigest;
    try {
        messageDigest = MessageDigest.getInstance("MD5");
    } catch (NoSuchAlgorithmException unused) {
      // Without MD5 the base is cut to exactly the budget and returned with the same prefix and
      // extension.
      baseName = baseName.substring(0, ALLOWED_GENERATED_FILE_NAME_LENGTH);
      return "lottie_cache_" + baseName + extensionString;
    }
    // After the \W+ removal the base holds only ASCII letters, digits and underscores, so the
    // default charset gives the same bytes on any platform.
    byte[] digest = messageDigest.digest(baseName.getBytes());
    StringBuilder sb = new StringBuilder();
    for (byte b : digest) {
        // Each byte becomes two lowercase hex digits, 32 characters in all; a negative byte prints
        // its low 8 bits, so -1 becomes 'ff'.
        sb.append(String.format("%02x", b));
    }
    baseName = sb.toString();
      }
      return "lottie_cache_" + baseName + extensionString;
    }


     @Override
    public void a(float f) {
        ((y_2) this.target).c = f;
    }
    
    @Override
    public Object b() {
        // Needs an sg.c_2 target that is an i_2 whose a.a holds the Context; a missing Context
        // raises NullPointerException instead of returning null.
        Context context = (Context) ((i_2)((sg.c_2) this.target)).a.a;
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return new o_2(context);
        }
    }

    @Override
    public void c(String appId, String name, Bundle params) {
        // Without an appId nothing is queued: the name is reported through logger f with a fixed
        // message when l is set, and otherwise the call just returns; with an appId, an s7_2
        // carrying this delegate and all three arguments is handed to k().r.
        if (TextUtils.isEmpty(appId)) {
            t5_2 service = ((q8_2) this.target).l;
            if (service != null) {
                k4_2 logger = service.i;
                t5_2.g(logger);
                logger.f.d(name, "AppId not known when logging event");
                return;
            }
            return;
        }
        ((q8_2) this.target).k().r(new s7_2(this, appId, name, params));
    }

    @Override
    public void d(boolean value) {
        ((y_2) this.target).d = value;
    }

    @Override
    public void e(float alpha) {
        y_2 markerOptions = (y_2) this.target;
        // m_2.a gets the inclusive [0,1] range test with its message before alpha is stored, so
        // 0.0 and 1.0 both pass.
        m_2.a("Transparency must be in the range [0..1]", alpha >= 0.0f && alpha <= 1.0f);
        markerOptions.e = alpha;
    }

    @Override
    public w_2 f(w_2 iconBitmapDescriptor, h_2 markerId) {
        // A null icon yields null; any other icon is wrapped in an r_2 together with the Resources
        // target.
        if (iconBitmapDescriptor == null) {
            return null;
        }
        return new r_2((Resources) this.target, iconBitmapDescriptor);
    }

   @java.lang.Override
    public java.lang.String[] getSupportedFeatures() {
        // Advertises exactly one feature name, matching the shouldInterceptRequest override below.
        return new java.lang.String[]{"SERVICE_WORKER_SHOULD_INTERCEPT_REQUEST"};
    }

    @Override
    public void h(android.os.Bundle bundle) {
        ((sh.a_2) this.target).a("clx", "_ae", bundle);
    }

    public File getNetworkCacheDir() {
    Context context = (Context) ((MultiCallback) this.target).target;
    File result =
        new File(context.getCacheDir(), "lottie_network_cache");
    // A plain file sitting on the directory's path is deleted first, since mkdirs cannot create a
    // directory over it.
    if (result.isFile()) {
      result.delete();
    }
    if (!result.exists()) {
      result.mkdirs();
    }
    return result;
    }

    public Object removeLast() {
        // An empty list throws IndexOutOfBoundsException, since the index becomes -1.
        return ((java.util.ArrayList) this.target).remove(((java.util.ArrayList) this.target).size() - 1);
    }

    public void add(Object e) {
        ((java.util.ArrayList) this.target).add(e);
    }

    public void put(java.io.Serializable key, Object value) {
        ((java.util.Map) this.target).put(key, value);
    }
    

    public File writeCacheFile(
      String url, InputStream stream, FileExtension extension)
      throws IOException {
    // The written file always carries the '.temp' form of the name, so it is kept apart from a
    // finished cache file for the same URL and extension.
    String tempFileName = buildCacheFileName(url, extension, true);
    File file = new File(getNetworkCacheDir(), tempFileName);
    // Nested finally blocks close the output and then the input stream even when reading or
    // writing throws; the stream is closed here and the exception still propagates.
    try {
      OutputStream output = new FileOutputStream(file);
      try {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = stream.read(buffer)) != -1) {
          output.write(buffer, 0, read);
        }
        output.flush();
      } finally {
        output.close();
      }
    } finally {
      stream.close();
    }
    return file;
    }

   public void logEvent(ld_2 eventName, String eventId, List<?> eventParams,
      boolean defaultThrottle, boolean throttleByPrefix) {

    m4_2 logger;
    // Chooses a logger from m() through a table on eventName: case 1 uses m, case 4 uses n and
    // unmapped values use l, while cases 2 and 3 choose by the flags, with defaultThrottle checked
    // first; for example, case 2 with defaultThrottle false and throttleByPrefix true selects f.
    switch (l5_2.$SwitchMap$com$google$android$gms$internal$measurement$ld_2[eventName.ordinal()]) {
      case 1:
        logger = ((g5_2) this.target).m().m;
        break;
      case 2:
        if (defaultThrottle) {
          logger = ((g5_2) this.target).m().g;
        } else if (!throttleByPrefix) {
          logger = ((g5_2) this.target).m().h;
        } else {
          logger = ((g5_2) this.target).m().f;
        }
        break;
      case 3:
        if (defaultThrottle) {
          logger = ((g5_2) this.target).m().j;
        } else if (!throttleByPrefix) {
          logger = ((g5_2) this.target).m().k;
        } else {
          logger = ((g5_2) this.target).m().i;
        }
        break;
      case 4:
        logger = ((g5_2) this.target).m().n;
        break;
      default:
        logger = ((g5_2) this.target).m().l;
    }

    // One to three parameters are passed along with eventId; an empty list or more than three logs
    // eventId alone through e and drops the parameters.
    switch (eventParams.size()) {
      case 1:
        logger.d(eventParams.get(0), eventId);
        break;
      case 2:
        logger.c(eventParams.get(0), eventParams.get(1), eventId);
        break;
      case 3:
        logger.b(eventParams.get(0), eventParams.get(1), eventParams.get(2), eventId);
        break;
      default:
        logger.e(eventId);
    }
    }

    @Override
    public v1_2 now() {
        return ((w1_2) this.target).now();
    }

    @Override
    public void setVisible(boolean visible) {
        ((y_2) this.target).b = visible;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
        // Passes service-worker requests unchanged to a RequestInterceptor target and returns its
        // response as is.
        return ((RequestInterceptor) this.target).shouldInterceptRequest(request);
    }

    /**
     * Picks the target by variant: 2 gives an ArrayList for add and removeLast, 15 a y_2 for a, d,
     * e and setVisible, 12 leaves it null, and any unlisted value gives an ArrayDeque.
     */
    public CacheDelegate(int variant) {
        if (variant == 2) {
            this.target = new ArrayList<>();
        } else if (variant == 11) {
            // Matches two signed decimal parts back to back, so '+40.7-74.0' captures '+40.7' and
            // '-74.0'.
            this.target = Pattern.compile("([+\\-][0-9.]+)([+\\-][0-9.]+)");
        } else if (variant == 12) {
            // target stays null
        } else if (variant == 15) {
            this.target = new y_2();
        } else if (variant == 16) {
            this.target = new b1_2();
        } else {
            this.target = new ArrayDeque<>();
        }
    }

    /**
     * Leaves target null; it must be assigned before any method is used.
     */
    public CacheDelegate() {
    }
}
