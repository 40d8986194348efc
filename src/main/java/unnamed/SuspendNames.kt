package unnamed

object SuspendNames {
	val suspendFqName = FqName("kotlin.suspend")
	/**
	 * Class id for the suspend marker in the built-ins package.
	 */
	val suspendId = ClassId(KotlinBuiltIns.BUILT_INS_PACKAGE_FQ_NAME, MemberName.identifier("suspend"))
}
