/*
 * Holds what one RESTful call needs and turns itself into the JSON body. The constructors chain
 * down to the five-argument one, which replaces a null key array with an empty one and a null
 * method with POST. Transient fields are skipped by Gson, so only number and parameters are
 * written. build() snapshots the base class's parameters into that map and returns the request
 * itself, while the files and filenames travel beside the body and become multipart parts in
 * buildFile().
 */
package com.lorrovex.hyxs.api;

import androidx.annotation.Keep;
import com.google.gson.annotations.SerializedName;
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A request to the RESTful API: the function (path under api/), the operation number, the
 * parameter keys that setValue pairs with values, the HTTP method and the files a PUT uploads.
 * build() returns this request, which Gson writes as {"number": .., "parameters": {..}}.
 */
@Keep
public class ApiRequest extends BaseApiRequest {

    /**
     * Function, keys, method and the file lists are transient, so Gson leaves them out of the
     * JSON.
     */
    private final transient String function;
    @SerializedName("number")
    private final Integer number;
    private final transient String[] keys;
    private final transient RequestMethod requestMethod;
    /**
     * Not final, so setAssemblyParameters can switch between the wrapped body and the bare
     * parameters map after construction.
     */
    private transient boolean assemblyParameters;
    /**
     * Both lists start empty, and their setters turn null into a new empty list, so buildFile
     * never iterates over null.
     */
    private transient List<File> files = new ArrayList<>();
    private transient List<String> filenames = new ArrayList<>();
    @SerializedName("parameters")
    private Map<String, Object> body;

    public ApiRequest(String function) {
        this(function, null);
    }

    public ApiRequest(String function, Integer number) {
        this(function, number, new String[0]);
    }

    public ApiRequest(String function, Integer number, String[] keys) {
        this(function, number, keys, RequestMethod.POST);
    }

    public ApiRequest(String function, Integer number, String[] keys, RequestMethod requestMethod) {
        // Every shorter constructor defaults to the assembled body (true), while ApiCoreRequest
        // passes false to send the bare map.
        this(function, number, keys, requestMethod, true);
    }

    public ApiRequest(String function, Integer number, String[] keys, RequestMethod requestMethod, boolean assemblyParameters) {
        this.function = function;
        this.number = number;
        this.keys = keys == null ? new String[0] : keys;
        this.requestMethod = requestMethod == null ? RequestMethod.POST : requestMethod;
        this.assemblyParameters = assemblyParameters;
    }

    @Override
    public String getFunction() {
        return function;
    }

    public Integer getNumber() {
        return number;
    }

    @Override
    public String[] getKeys() {
        return keys;
    }

    public RequestMethod getRequestMethod() {
        return requestMethod;
    }

    /** True: the body is build() (number + parameters); false: the bare parameters map. */
    public boolean isAssemblyParameters() {
        return assemblyParameters;
    }

    public void setAssemblyParameters(boolean assemblyParameters) {
        this.assemblyParameters = assemblyParameters;
    }

    public List<File> getFiles() {
        return files;
    }

    public void setFiles(List<File> files) {
        this.files = files == null ? new ArrayList<>() : files;
    }

    public List<String> getFilenames() {
        return filenames;
    }

    public void setFilenames(List<String> filenames) {
        this.filenames = filenames == null ? new ArrayList<>() : filenames;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T build() {
        // Copies into a new insertion-ordered map, so later changes to the base parameters do not
        // reach an already built body, and each call rebuilds it.
        body = new LinkedHashMap<>(getParameters());
        // Unchecked cast: the caller's T must accept an ApiRequest, or a ClassCastException
        // surfaces at the call site.
        return (T) this;
    }

    /** One multipart part "file" per file, named by the filename at the same position. */
    public List<MultipartBody.Part> buildFile() {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            // Names pair with files by index, and a file past the end of the name list keeps its
            // own name: files a.jpg and b.jpg with names ["x"] give parts named x and b.jpg.
            String name = i < filenames.size() ? filenames.get(i) : file.getName();
            // Every part uses the form field "file" and a generic binary media type, whatever the
            // file's real type.
            parts.add(MultipartBody.Part.createFormData("file", name,
                    RequestBody.create(file, MediaType.parse("application/octet-stream"))));
        }
        return parts;
    }
}
