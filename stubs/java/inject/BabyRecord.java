// Stand-in for Firebase components' deferred handler: waits for a provider (not the billing record).
package inject;

public final class BabyRecord {
}
