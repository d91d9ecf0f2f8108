// SKELETON
package io.github.flemmli97.flan.api.permission;

public class BuiltinPermission {
}
