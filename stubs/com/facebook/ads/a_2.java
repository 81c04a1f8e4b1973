// Stand-in for the Facebook Audience Network SDK (obfuscated name kept): an ad of any kind.
package com.facebook.ads;

public interface a_2 {
}
