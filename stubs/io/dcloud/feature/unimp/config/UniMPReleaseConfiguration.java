// Stand-in for the uni-app mini-program SDK (io.dcloud uni-MP, not served): the package to unpack.
package io.dcloud.feature.unimp.config;

public class UniMPReleaseConfiguration {
    public String wgtPath;
    public String password;
}
