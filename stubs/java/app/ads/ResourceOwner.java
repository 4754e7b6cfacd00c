// Stand-in for an owner of a destroyable resource of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

public class ResourceOwner {
    public Destroyable resource;
}
