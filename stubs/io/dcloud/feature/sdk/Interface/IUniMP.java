// Stand-in for the uni-app mini-program SDK (io.dcloud uni-MP, not served): a running mini program.
package io.dcloud.feature.sdk.Interface;

public interface IUniMP {

    String getAppid();
}
