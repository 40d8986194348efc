package unnamed

/**
 * Lifecycle callbacks for one image request. SUCCESS and ERROR narrow the result types a listener
 * receives.
 */
interface RequestCallback<REQUEST : ImageRequest3, SUCCESS : ImageResult.Success, ERROR : ImageResult.Error> {

    /**
     * 请求开始
     * @param request REQUEST
     */
    fun onStart(request: REQUEST)

    /**
     * 请求取消
     * @param request REQUEST
     */
    fun onCancel(request: REQUEST)

    /**
     * 请求成功
     * @param request REQUEST
     * @param result SUCCESS : ImageResult.Success
     */
    fun onSuccess(request: REQUEST, result: SUCCESS)

    /**
     * 请求错误
     * @param request REQUEST
     * @param result ERROR : ImageResult.Error
     */
    fun onError(request: REQUEST, result: ERROR)
}
