// SKELETON
package io.github.flemmli97.flan.api;

public class ClaimHandler {
}
