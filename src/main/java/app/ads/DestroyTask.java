/*
 * Runnable that destroys the owner's resource and clears the reference, so later runs do nothing.
 */
package app.ads;

public final class DestroyTask implements Runnable {
    public final ResourceOwner owner;

    public DestroyTask(ResourceOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Destroyable resource = this.owner.resource;
        if (resource != null) {
            resource.destroy();
            this.owner.resource = null;
        }
    }
}
