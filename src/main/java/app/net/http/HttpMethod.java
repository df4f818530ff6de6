package app.net.http;

/** HTTP 方法 */
public enum HttpMethod {

  /** For HTTP GET */
  GET,
  /** For HTTP HEAD */
  HEAD,
  /** For HTTP OPTIONS */
  OPTIONS,
  /** For HTTP TRACE */
  TRACE,
  /** For HTTP POST */
  POST,
  /** For HTTP DELETE */
  DELETE,
  /** For HTTP PUT */
  PUT,
  /** For HTTP PATCH */
  PATCH
}
