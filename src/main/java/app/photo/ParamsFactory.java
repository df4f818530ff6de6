/*
 * Builds a Request.Params from request maps, a URL, a tag, a URI and optional geometry.
 */
package app.photo;

import android.graphics.PointF;
import android.graphics.Rect;
import android.net.Uri;

import java.util.Map;

import request.Request;

public abstract class ParamsFactory {

  public static Request.Params create(Map<String, Object> headerMap, Map<String, Object> queryMap,
      Map<String, Object> fieldMap, Rect sourceRect, String url, PointF vector,
      Map<String, Object> pathMap, Object tag, Uri uri) {
    Request.Params returnParams = new Request.Params();
    // A null rect leaves width and height at their defaults. For Rect(10, 20, 110, 70), width is
    // 110 - 10 = 100 and height is 70 - 20 = 50.
    if (sourceRect != null) {
      returnParams.width = sourceRect.width();
      returnParams.height = sourceRect.height();
    }
    returnParams.url = url;
    // A null vector leaves vectorX and vectorY unset. The maps below are assigned by reference.
    if (vector != null) {
      returnParams.vectorX = vector.x;
      returnParams.vectorY = vector.y;
    }
    returnParams.tag = tag;
    returnParams.uri = uri;
    returnParams.fieldMap = fieldMap;
    returnParams.pathMap = pathMap;
    returnParams.queryMap = queryMap;
    returnParams.headerMap = headerMap;
    return returnParams;
  }
}
