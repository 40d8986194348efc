package unnamed

public fun PackageFragmentProvider.packageFragments(fqName: FqName): List<DeserializedPackageFragment> {
    // A new list is built on each call, so callers may modify it.
    val packageFragments = ArrayList<DeserializedPackageFragment>()
    collectAllPackageFragments(fqName, packageFragments)
    return packageFragments
}

public fun PackageFragmentProvider.collectAllPackageFragments(
    fqName: FqName,
    packageFragments: MutableCollection<DeserializedPackageFragment>
) {
    // Ext providers fill the target collection themselves; others return fragments that are copied
    // in.
    if (this is PackageFragmentProviderExt) collectPackageFragments(fqName, packageFragments)
    else packageFragments.addAll(getPackageFragments(fqName))
}

/**
 * Without the Ext check, every fragment is collected just to test for none.
 */
public fun PackageFragmentProvider.isEmptyPackage(fqName: FqName): Boolean =
    if (this is PackageFragmentProviderExt) isEmpty(fqName)
    else packageFragments(fqName).isEmpty()
